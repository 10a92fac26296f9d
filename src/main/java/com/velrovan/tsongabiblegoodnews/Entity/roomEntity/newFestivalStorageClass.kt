package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A festival of the calendar as fetched from the server; month and date are the formatted
// parts of festivel_date, is_popup_showed is kept across content updates.
@Entity
data class newFestivalStorageClass(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val background_image: String,
    val book_number: String,
    val calendar_id: String,
    val category_id: String,
    val chapter_number: String,
    val country: String,
    val district: String,
    val fasting_end_date: String,
    val fasting_start_date: String,
    val festivel_date: Long,
    val festivel_description: String,
    val festivel_image: String,
    val festivel_short_description: String,
    val festivel_title: String,
    val festivel_type: String,
    val last_fetched_year: String,
    val state: String,
    val theme_color: String,
    val verse_number: String,
    val year: String,
    val month: String,
    val date: String,
    val version: String,
    val is_holiday: String,
    val is_popup_showed: Int
)
