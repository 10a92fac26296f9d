/*
 * Renders the save string from mainActivity's resources as white text in the regular font, sized
 * by getNonScaledSp applied to utils.textcontent. Because it is a RowScope extension, it can only
 * be called where a RowScope receiver is in scope, such as a Row or Button content lambda.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

@Composable
fun RowScope.SaveButtonText(mainActivity: MainActivity) {
    Text(
        text = mainActivity.resources.getString(R.string.save),
        color = Color.White,
        fontSize = getNonScaledSp(utils.textcontent),
        fontFamily = FontFamily(
            Font(R.font.regular)
        )
    )
}
