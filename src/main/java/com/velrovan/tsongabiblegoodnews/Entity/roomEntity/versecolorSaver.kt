package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A highlighted verse and its colour.
@Entity
data class versecolorSaver(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val booknum: Int,
    val chapternum: Int,
    val versenum: Int,
    val verseColor: String,
    val timestamp: Long,
    // whether the device was online when the highlight was made
    val isonline: Boolean
)
