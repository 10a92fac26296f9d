package com.velrovan.tsongabiblegoodnews.Entity.gentral_model

// One slot of an image pager: an image, or an ad slot (image_id "ad", index -1).
data class nativead_model(
    val image_id: String,
    val image_url: String,
    val image_name: String,
    val index: Int
)
