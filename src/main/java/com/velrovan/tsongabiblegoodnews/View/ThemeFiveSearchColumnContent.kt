/*
 * Draws a vertical column that evenly spaces a centred book image above a black down-arrow icon,
 * picking the book image from a stored setting read through the given activity.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

internal class ThemeFiveSearchColumnContent(
    private val mainActivity: MainActivity
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(
                    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) R.drawable.darkmode_book_icon else R.drawable.book_icon_search
                ),
                ""
            )
            Icon(
                painterResource(R.drawable.down),
                "",
                tint = Color.Black
            )
        }
    }
}
