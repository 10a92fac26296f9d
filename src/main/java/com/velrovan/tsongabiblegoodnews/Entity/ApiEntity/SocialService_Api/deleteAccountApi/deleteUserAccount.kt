/*
 * The result and message strings returned for an account deletion request.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.deleteAccountApi

data class deleteUserAccount(
    val result: String,
    val message: String
)
