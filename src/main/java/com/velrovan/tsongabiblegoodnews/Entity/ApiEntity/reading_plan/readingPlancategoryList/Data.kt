package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingPlancategoryList

// A plan category; the field names are those of readingbible_category.
data class Data(
    val categoryId: String,
    val categoryTitle: String,
    val categoryImageUrl: String,
    val categoryColor: String,
    val plan_count: String
)
