/*
 * Renders the Yes caption for the delete confirmation's filled button, white and extra bold so it
 * stands out on the section-coloured background.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

import kotlin.jvm.internal.Ref

internal class MyLibraryYesLabel(
    private val activity: MainActivity,
    private val selectedFontFamily: Ref.ObjectRef<FontFamily>,
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // The font comes from the shared reference at composition time, and the text from string
        // resources.
        Text(
            text = this.activity.resources.getString(R.string.yes),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = this.selectedFontFamily.element
        )
    }
}
