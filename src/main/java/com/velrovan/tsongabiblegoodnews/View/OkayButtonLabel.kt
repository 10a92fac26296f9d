/*
 * Supplies a button label: invoked inside a RowScope, it shows the okay string from the activity's
 * resources as white text.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

private class OkayButtonLabel(private val mainActivity: MainActivity) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = mainActivity.resources.getString(R.string.label_okay),
            color = Color.White
        )
    }
}
