package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// A reading plan the user opened from the search.
@Entity(tableName = "reading_bible_recent_search_plan")
data class readingplan_recent_view(
    val categoryId: String,
    val categoryTitle: String,
    val planDaysCount: String,
    val planDescription: String,
    @PrimaryKey val planId: String,
    val planImage: String,
    val planName: String,
    val planPublisherDetails: String,
    val planPublisherName: String,
    val planPublisherSiteLink: String,
    val timestamp: Long
)
