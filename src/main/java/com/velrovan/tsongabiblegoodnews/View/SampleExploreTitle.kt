/*
 * Renders one lazy-list item: a horizontal row of entries, then a bold white heading read from
 * string resources, with spacers above and below the heading. The class implements a composable
 * function type taking LazyItemScope, so an instance can be handed directly to an items or item
 * call as its content. The activity is held only to reach its resources.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

internal class SampleExploreTitle(private val mainActivity: MainActivity) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {

            // The row's content comes from SampleRowItemsBuilder, so the number of entries in this
            // row follows that builder.
            LazyRow(
                modifier = Modifier.padding(start = 10.dp).fillMaxWidth(),
                content = SampleRowItemsBuilder
            )
            Spacer(
                modifier = Modifier.padding(10.dp)
            )
            // The string is looked up again on each recomposition.
            val songTitle = mainActivity.resources.getString(R.string.explore_music)

            Text(
                text = songTitle,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                modifier = Modifier.padding(start =15.dp),
                fontFamily = FontFamily(Font(R.font.regular))
            )

            Spacer(
                modifier = Modifier.padding(10.dp)
            )

    }
}
