package com.velrovan.tsongabiblegoodnews.model

// The images of one category.
data class imagecatergories(
    val result: String,
    val data: List<imagecatergoriesData>
)
