package com.velrovan.tsongabiblegoodnews.model

// image is the URL of the image.
data class imagecatergoriesData(
    val image_id: String,
    val image: String,
    val image_name: String
)
