package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

// An icon of the theme-five screens in the given tint.
@Composable
fun theme_Five_Imag(painter: Painter, description: String, modifierImageview: Modifier, colorImag: Color) {
    Icon(painter = painter, contentDescription = description, modifier = modifierImageview, tint = colorImag)
}
