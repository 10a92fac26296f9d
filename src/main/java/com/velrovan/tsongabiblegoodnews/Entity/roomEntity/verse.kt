package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// One verse of the Bible text; book, chapter and verse numbers are zero-based.
@Entity(tableName = "verse")
data class verse(
    @PrimaryKey val id: Int,
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int,
    val content: String
)
