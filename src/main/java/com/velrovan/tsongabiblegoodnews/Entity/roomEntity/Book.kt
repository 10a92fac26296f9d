package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// One book of the Bible; book_num is zero-based, 0..38 old and 39.. new testament.
@Entity(tableName = "book")
data class Book(
    @PrimaryKey val book_num: Int,
    val title: String,
    val short_title: Int,
    val chapter_count: Int
)
