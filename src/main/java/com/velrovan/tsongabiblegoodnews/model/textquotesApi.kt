package com.velrovan.tsongabiblegoodnews.model

// The quotes of one category.
data class textquotesApi(
    val result: String,
    val data: List<textquotesData>
)
