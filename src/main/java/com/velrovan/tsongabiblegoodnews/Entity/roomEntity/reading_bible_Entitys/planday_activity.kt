package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// One reading of a plan day: zero-based book and chapter, verse or verse range ("5-10").
@Entity
data class planday_activity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val planId: String,
    val day: Int,
    val booknum: String,
    val chapternum: String,
    val versenum: String
)
