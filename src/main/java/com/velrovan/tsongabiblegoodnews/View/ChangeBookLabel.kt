/*
 * Draws the localized change-book label in white as a RowScope composable extension, reading the
 * string from the activity's resources that were stored at construction, on each composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

class ChangeBookLabel(
    mainActivity: MainActivity
) {

    @Composable
    fun RowScope.invoke() {

        Text(
            text = mainActivity.resources.getString(R.string.changebook),
            color = Color.White
        )

    }

    private val mainActivity: MainActivity

    init {
        this.mainActivity = mainActivity
    }
}
