/*
 * Draws the cancel-button text for the highlight deletion dialog from the activity's no string, in
 * the font that DeleteHighterContent passes in.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

/**
 * Gray "no" label of the cancel button in the delete-highlight dialog.
 */
internal class DeleteHighterNoLabel(private val mainActivity: MainActivity,
                                    private val fonterFamily: FontFamily
) {

    @Composable
    operator fun invoke() {
        // The gray, default-weight style sets it apart from the white, extra-bold confirm label.
        Text(mainActivity.resources.getString(R.string.no), color = Color.Gray, fontFamily = fonterFamily)
    }
}
