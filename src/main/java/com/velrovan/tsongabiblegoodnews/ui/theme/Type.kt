/*
 * Defines one font family holding only the app's regular font resource.
 */
package com.velrovan.tsongabiblegoodnews.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.R

val myCustomFont = FontFamily(Font(R.font.regular))
