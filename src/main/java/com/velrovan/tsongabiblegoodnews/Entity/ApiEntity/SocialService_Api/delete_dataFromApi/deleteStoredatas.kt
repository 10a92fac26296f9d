/*
 * A reply of two strings, a result and a message, and nothing else.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.delete_dataFromApi

data class deleteStoredatas(
    val result: String,
    val message: String
)
