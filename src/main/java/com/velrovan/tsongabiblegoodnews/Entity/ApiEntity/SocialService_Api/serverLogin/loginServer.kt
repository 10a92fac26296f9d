/*
 * A reply with a result, a message and a nullable account Data, which is the same type that
 * loginApi carries.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.serverLogin

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginEntity.Data

data class loginServer(
    val result: String,
    val message: String,
    val data: Data?
)
