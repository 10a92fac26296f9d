/*
 * Renders the gray No caption for the delete confirmation's outlined button, in the font currently
 * held by the shared reference.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

import kotlin.jvm.internal.Ref

internal class MyLibraryNoLabel(
    private val activity: MainActivity,
    private val selectedFontFamily: Ref.ObjectRef<FontFamily>,
) {
    /**
     * The RowScope parameter only lets callers invoke this inside a button's content lambda; the
     * scope itself is never read.
     */
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        Text(
            text = this.activity.resources.getString(R.string.no),
            color = Color.Gray,
            fontFamily = this.selectedFontFamily.element
        )
    }
}
