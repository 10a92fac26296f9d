package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi

// font_file is the download URL of the font.
data class Data(
    val font_name: String,
    val font_file: String
)
