/*
 * Reply to setting a password: a result code and a message string.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.passwordSet

data class passwordset(
    val result: String,
    val message: String
)
