package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// One reading of a started plan with its state: isMark (read), active_plan and plan_completed
// are 0/1 flags.
@Entity
data class readingplans_daysdetails_and_status(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val categoryId: String?,
    val categoryTitle: String?,
    val planDaysCount: String?,
    val planDescription: String?,
    val planId: String?,
    val startplanid: Int,
    val planImage: String?,
    val planName: String?,
    val planPublisherDetails: String?,
    val planPublisherName: String?,
    val planPublisherSiteLink: String?,
    val planday: Int,
    val booknum: String?,
    val chapternum: String?,
    val versenum: String?,
    val isMark: Int,
    val timestamp: Long,
    val active_plan: Int,
    val plan_completed: Int
)
