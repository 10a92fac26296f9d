package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// A reading plan; type 1 = listed plan, 2 = plan of a category, 3 = plan whose details were opened.
@Entity
data class readingPlan_planDetails(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val categoryId: String,
    val categoryTitle: String,
    val planDaysCount: String,
    val planDescription: String,
    val planId: String,
    val planImage: String,
    val planName: String,
    val planPublisherDetails: String,
    val planPublisherName: String,
    val planPublisherSiteLink: String,
    val type: Int
)
