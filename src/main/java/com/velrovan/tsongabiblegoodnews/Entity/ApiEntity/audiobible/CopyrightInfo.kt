package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible

data class CopyrightInfo(
    val copyright_text: String,
    val copyright_url: String
)
