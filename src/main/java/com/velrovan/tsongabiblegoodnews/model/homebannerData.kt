package com.velrovan.tsongabiblegoodnews.model

import androidx.room.Entity
import androidx.room.PrimaryKey

// A home banner, as the server sends it and as bannerDao stores it; dates are in milliseconds.
@Entity
data class homebannerData(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val banner_date_is_available: String,
    val banner_end_date: Long,
    val banner_id: String,
    val banner_image_url: String,
    val banner_name: String,
    val banner_start_date: Long,
    val banner_type: String,
    val banner_type_name: String,
    val book_number: String,
    val chapter_number: String,
    val feature_name: String,
    val festivel_date: Long,
    val festivel_name: String,
    val festivel_web_url: String,
    val is_active: String,
    val promotion_name: String,
    val promotion_web_url: String,
    val subscription_type: String,
    val verse_number: String,
    val video_type: String,
    val video_url: String
)
