package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.GetAllUserDatas

// Everything the user stored: the verse items and the library saved with storeDatas.
data class getAllUserDatas(
    val result: String,
    val data: List<Data>,
    val library: String
)
