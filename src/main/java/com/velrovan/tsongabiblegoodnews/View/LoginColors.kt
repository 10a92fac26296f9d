package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Colours of the login form, taken from the theme's colours.
val Colors.LightMode_App: Color get() = background
val Colors.background_lightmode_type: Color get() = onBackground.copy(alpha = 0.3f)
val Colors.buttonbackfull: Color get() = primary
val Colors.background_type: Color get() = onBackground
val Colors.sdp100: Color get() = primary

val Facebook_sdk_color = Color(0xFF1877F2)
