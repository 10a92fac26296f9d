package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.chapterwisevideo

// The videos of one chapter.
data class chapterwisevideo(
    val result: String,
    val data: List<Data>
)
