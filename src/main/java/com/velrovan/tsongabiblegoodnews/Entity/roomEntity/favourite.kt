package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A favourite image.
@Entity
data class favourite(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val image_id: String,
    val image_url: String,
    val timestamp: Long
)
