package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.forgetten_password

// otp is the reset code the server sent; passwordset_api is accepted only after it was issued.
data class forgettenPassword(
    val result: String,
    val message: String,
    val otp: String
)
