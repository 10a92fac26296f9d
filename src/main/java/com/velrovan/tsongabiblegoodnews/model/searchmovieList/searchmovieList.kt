package com.velrovan.tsongabiblegoodnews.model.searchmovieList

// Movies (albums) of the music player, all of them or those the song search found.
data class searchmovieList(
    val result: String,
    val data: List<Data>
)
