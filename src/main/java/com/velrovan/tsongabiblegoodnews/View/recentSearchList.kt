package com.velrovan.tsongabiblegoodnews.View

// One entry of the song search's recent searches (type 0: a movie / album), kept in preferences.
data class recentSearchList(
    val id: String,
    val image: String,
    val name: String,
    val type: Int,
    val time: Long
)
