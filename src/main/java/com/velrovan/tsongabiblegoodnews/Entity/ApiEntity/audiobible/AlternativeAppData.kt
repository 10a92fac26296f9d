package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible

// The app the blocked-app popup points to.
data class AlternativeAppData(
    val app_link: String,
    val app_logo: String,
    val app_name: String,
    val cancel_button: String,
    val short_description: String
)
