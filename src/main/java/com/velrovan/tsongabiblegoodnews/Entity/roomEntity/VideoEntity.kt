package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A favourite video.
@Entity
data class VideoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val video_id: String,
    val video_thumb_img_url: String,
    val video_title: String,
    val video_url: String,
    val copyright: String,
    val video_duration: String
)
