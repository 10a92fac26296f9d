/*
 * Composable row content showing the localized read-more string resource as white text, padded ten
 * dp on each side. Its RowScope receiver means it can be called only from inside a Row's content.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

internal class FestivalReadMore(private val mainActivity: MainActivity) {
    @Composable
    operator fun RowScope.invoke() {
        var readmore=mainActivity.resources.getString(R.string.readmore)
        Text(text = readmore, modifier = Modifier.padding(start=10.dp,end=10.dp), color = Color.White)
    }
}
