package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

// A reminder alarm for one day of a reading plan; status is true once it has fired.
@Entity
data class readingplan_reminder_Entity(
    @PrimaryKey val id: Int,
    val planid: String?,
    val planName: String?,
    val planDescription: String?,
    val planday: String?,
    val totalplanday: String?,
    val remindertimestamp: Long,
    val status: Boolean,
    val categoryId: String?,
    val categoryTitle: String?,
    val planDaysCount: String?,
    val planImage: String?,
    val planPublisherDetails: String?,
    val planPublisherName: String?,
    val planPublisherSiteLink: String?
) : Serializable
