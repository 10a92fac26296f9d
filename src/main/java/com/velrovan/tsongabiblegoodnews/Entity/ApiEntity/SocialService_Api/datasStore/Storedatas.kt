/*
 * Reply data: a result code and a message, both plain strings.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.datasStore

data class Storedatas(
    val result: String,
    val message: String
)
