/*
 * Picks the button's label and background color from the download percentage and selection flag,
 * then passes them to progressButton. At 100 it reads Selected on green or Select on gray. Below
 * 100 it reads download at 0 and "downloading N%" otherwise, on blue in both cases.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

@Composable
fun BibleItemsProgressButtonContent(
    progressPercentage: MutableState<Int>,
    isSelected: Boolean,
    progressButtonClick: () -> Unit,
    isLoading: MutableState<Boolean>
) {
    val buttonText =
        if (progressPercentage.value == 100) {
            if (isSelected) {
                "Selected"
            } else {
                "Select"
            }
        } else {
            when {
                progressPercentage.value == 0 -> "download"
                else -> "downloading ${progressPercentage.value}%"
            }
        }

    val buttonBackgroundColor =
        if (progressPercentage.value == 100) {
            if (isSelected) {
                Color(android.graphics.Color.parseColor("#18A558"))
            } else {
                Color.Gray
            }
        } else {
            if (progressPercentage.value == 0) {
                Color.Blue
            } else {
                Color.Blue
            }
        }

    progressButton(text = buttonText, progressPercentage, progressButtonClick, buttonBackgroundColor, isLoading)
}
