package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginEntity

// result "1": signed in, data holds the account; "0": refused, message says why.
data class loginApi(
    val result: String,
    val message: String,
    val data: Data?
)
