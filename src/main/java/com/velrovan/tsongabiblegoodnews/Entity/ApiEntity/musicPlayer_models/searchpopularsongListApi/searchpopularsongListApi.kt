package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.searchpopularsongListApi

// The songs found by the song search.
data class searchpopularsongListApi(
    val result: String,
    val data: List<Data>
)
