package com.velrovan.tsongabiblegoodnews

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

// The getter of Int.nonScaledSp (MainActivity.kt) in the two forms the callers use:
// getNonScaledSp(16) and 16.getNonScaledSp().
@Composable
fun getNonScaledSp(size: Int): TextUnit = size.nonScaledSp

@JvmName("getNonScaledSpOf")
@Composable
fun Int.getNonScaledSp(): TextUnit = nonScaledSp
