/*
 * A server reply made of a result string and a message string.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.StoreUserDatas

data class storedatatoApi(
    val result: String,
    val message: String
)
