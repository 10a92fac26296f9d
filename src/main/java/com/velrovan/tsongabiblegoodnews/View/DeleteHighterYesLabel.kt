/*
 * Draws the confirm-button text for the highlight deletion dialog from the activity's yes string,
 * in the font that DeleteHighterContent passes in.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * White, extra bold "yes" label of the confirm button in the delete-highlight dialog.
 */
internal class DeleteHighterYesLabel(private val mainActivity: MainActivity,
                                     private val fonterFamily: FontFamily
) {

    @Composable
    operator fun invoke() {
        // The white text sits on the confirm button, whose background DeleteHighterContent sets to
        // the status bar color.
        Text(mainActivity.resources.getString(R.string.yes), color = Color.White, fontWeight = FontWeight.ExtraBold, fontFamily = fonterFamily)
    }
}
