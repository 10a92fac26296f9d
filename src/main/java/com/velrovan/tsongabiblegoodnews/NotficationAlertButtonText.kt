/*
 * Composable button label that shows the text in white at utils.default_fontSize through
 * getNonScaledSp. A null label shows as "null", because toString is called on the nullable String.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.view.utils

class NotficationAlertButtonText(private val textButton: String?) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = textButton.toString(),
            color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize)
        )
    }

}
