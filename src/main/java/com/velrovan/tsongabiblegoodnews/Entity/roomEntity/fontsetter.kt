package com.velrovan.tsongabiblegoodnews.Entity.roomEntity

import androidx.compose.ui.text.font.FontFamily

// A font choice of the font settings list (not a table).
data class fontsetter(
    val fontname: String,
    val fontFamily: FontFamily
)
