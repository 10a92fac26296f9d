package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock

import androidx.room.Entity
import androidx.room.PrimaryKey

// A category of alarm tones.
@Entity
data class alarmTonecategoryEntity(
    @PrimaryKey val category_id: String,
    val category_name: String,
    val category_image: String
)
