package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginEntity

// The account the server signed in.
data class Data(
    val user_id: String,
    val typeid: String,
    val name: String,
    val email: String,
    val profile_image_url: String
)
