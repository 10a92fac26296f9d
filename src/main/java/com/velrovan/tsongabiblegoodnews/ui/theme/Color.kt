package com.velrovan.tsongabiblegoodnews.ui.theme

import androidx.compose.ui.graphics.Color

// Card colours of the daily verse list, in order
val one = Color(0xFF3E54AF)
val two = Color(0xFF00897B)
val three = Color(0xFF8E24AA)
val four = Color(0xFFD81B60)
val five = Color(0xFFF4511E)
val six = Color(0xFF6D4C41)

// Border and tint of the image download buttons
val fer = Color(0xFF3E54AF)

// Background of an unselected font card
val check_back = Color(0xFFEEEEEE)

// Dim layer behind the text-to-speech panel
val shadow = Color(0x99000000)
