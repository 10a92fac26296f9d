package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Bookmarks(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val booknum: Int,
    val chapternum: Int,
    val versenum: Int,
    val timestamp: Long,
    // whether the device was online when the bookmark was made
    val isonline: Boolean
)
