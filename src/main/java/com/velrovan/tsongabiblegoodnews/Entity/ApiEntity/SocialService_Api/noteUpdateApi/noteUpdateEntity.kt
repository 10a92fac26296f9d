/*
 * Holds the result and message strings of a note update reply.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.noteUpdateApi

data class noteUpdateEntity(
    val result: String,
    val message: String
)
