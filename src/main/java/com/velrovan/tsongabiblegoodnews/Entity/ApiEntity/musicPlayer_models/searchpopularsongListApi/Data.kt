package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.searchpopularsongListApi

// A popular song of the song search.
data class Data(
    val song_id: String,
    val song_name: String,
    val singer_name: String,
    val song_image: String,
    val song_mp3_url: String
)
