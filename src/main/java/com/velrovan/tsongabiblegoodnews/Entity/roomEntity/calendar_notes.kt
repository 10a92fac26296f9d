package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A note written on a calendar day.
@Entity
data class calendar_notes(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val date: Int,
    val month: String,
    val year: Int,
    val title: String,
    val note: String,
    val timestamp: Long
)
