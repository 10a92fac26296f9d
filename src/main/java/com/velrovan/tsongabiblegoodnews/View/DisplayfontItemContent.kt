/*
 * Renders the heading row of a lazy font list: the fontfamilApicontents string in extra bold
 * between two 6dp spacers. Because invoke is an extension on LazyItemScope, it can only be called
 * inside a lazy list item block. darkmode is read during composition, so toggling it recomposes
 * the heading in white or black.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

internal class DisplayfontItemContent(
    private val mainActivity: MainActivity,
    private val darkmode: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.invoke() {
        Spacer (Modifier.padding(6.dp))
        Text(text = mainActivity.resources.getString(R.string.fontfamilApicontents),
            modifier = Modifier.padding(6.dp),
            color = if (darkmode.value) Color.White else Color.Black,
            fontWeight = FontWeight.ExtraBold,
        )
        Spacer (Modifier.padding(6.dp))
    }
}
