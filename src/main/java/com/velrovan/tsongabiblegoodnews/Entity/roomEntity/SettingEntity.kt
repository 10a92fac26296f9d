package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.compose.ui.graphics.painter.Painter

// An item of the settings menu (not a table).
data class SettingEntity(
    val id: Int,
    val image: Painter,
    val Title: String
)
