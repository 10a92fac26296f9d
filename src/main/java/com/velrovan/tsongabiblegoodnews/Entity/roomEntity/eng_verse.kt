package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// The second (English) Bible text shown under the main verse.
@Entity(tableName = "eng_verse")
data class eng_verse(
    @PrimaryKey val id: Int,
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int,
    val content: String
)
