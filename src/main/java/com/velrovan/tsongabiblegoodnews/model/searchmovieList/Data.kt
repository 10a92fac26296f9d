package com.velrovan.tsongabiblegoodnews.model.searchmovieList

// A movie (album) found by the song search.
data class Data(
    val movie_id: String,
    val movie_name: String,
    val movie_image: String,
    val most_count: String
)
