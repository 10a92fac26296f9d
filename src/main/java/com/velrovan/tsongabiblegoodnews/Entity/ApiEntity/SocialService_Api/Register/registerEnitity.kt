package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.Register

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginEntity.Data

// result "1": registered, data holds the new account; "0": the e-mail is taken.
data class registerEnitity(
    val result: String,
    val message: String,
    val data: Data?
)
