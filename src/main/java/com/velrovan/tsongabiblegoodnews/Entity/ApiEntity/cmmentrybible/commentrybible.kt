package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.cmmentrybible

// The commentary of one chapter, verse by verse.
data class commentrybible(
    val result: String,
    val data: List<Data>
)
