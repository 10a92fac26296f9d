package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi

import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList

// Songs of the music player (of an album, an artist or all), and the songs of an alarm-tone category.
data class songDetailListApi(
    val result: String,
    val data: List<songDetailList>
)
