package com.velrovan.tsongabiblegoodnews.model

// Categories of images, quotes, wallpapers or videos.
data class imagecatapp(
    val result: String,
    val data: List<imagecatData>
)
