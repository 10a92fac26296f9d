package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginMailVerification

// otp is the code the server sent for this e-mail; the login form compares it with the typed one.
data class loginEmailVerification(
    val result: String,
    val message: String,
    val otp: String
)
