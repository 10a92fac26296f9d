package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan

// A reading plan; the field names are those of readingPlan_planDetails.
data class Data(
    val planId: String,
    val planName: String,
    val planImage: String,
    val planDescription: String,
    val planDaysCount: String,
    val planPublisherName: String,
    val planPublisherDetails: String,
    val planPublisherSiteLink: String,
    val categoryId: String,
    val categoryTitle: String
)
