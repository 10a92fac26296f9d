/*
 * Shows the localized placeholder string as black text at 20.nonScaledSp, in the font currently
 * held by the shared font reference.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import kotlin.jvm.internal.Ref

internal class ThemeFivePlaceholder(
    private val mainActivity: MainActivity,
    private val fonterFamily: Ref.ObjectRef<FontFamily>,

    ) {
    @Composable
    operator fun invoke() {
        // The ref's element is read during composition, but the ref is not Compose state, so
        // assigning a new font to it does not by itself recompose this text.
        Text(
            mainActivity.resources.getString(R.string.placeholder),
            color = Color.Black,
            fontSize = 20.nonScaledSp,
            fontFamily = fonterFamily.element
        )
    }
}
