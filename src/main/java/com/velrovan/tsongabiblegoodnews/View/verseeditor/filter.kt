package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.ui.graphics.ColorMatrix

// A colour filter of the verse editor: its name and its colour matrix.
data class filter(val name: String, val colorMatrix: ColorMatrix)
