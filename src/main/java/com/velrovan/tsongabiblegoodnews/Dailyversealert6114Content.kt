/*
 * Renders, as a composable extension usable only inside a Row, the read_Chapter string resource as
 * white text sized by getNonScaledSp from the shared default font size.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.tsongabiblegoodnews.view.utils

class Dailyversealert6114Content(
    private val mainActivity: MainActivity,
) {
    @Composable
    @JvmName("dailyverseAlert6114DialogV1")
    fun RowScope.dailyverseAlert6114DialogV1() {
        Text(
            text = mainActivity.getString(R.string.read_Chapter),
            color = Color.White,
            fontSize = getNonScaledSp(utils.default_fontSize),
        )
    }
}
