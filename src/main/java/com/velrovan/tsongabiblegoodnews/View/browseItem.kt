package com.velrovan.tsongabiblegoodnews.View

// A tile of the song search's explore and browse sections: its name, picture and two colours.
data class browseItem(
    val name: String,
    val url: String,
    val color: String = "",
    val l_color: String = ""
)
