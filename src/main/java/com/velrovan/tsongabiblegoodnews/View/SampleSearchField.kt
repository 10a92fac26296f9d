/*
 * Builds a rounded, white-bordered search box as a lazy-list item, followed by a spacer. The
 * modifier, the font size, a placeholder read from string resources and a remembered text state
 * are passed to CustomTextField. It receives the state holder itself rather than a plain string.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicplayer_ExternalFunction.CustomTextField

internal class SampleSearchField(private val mainActivity: MainActivity) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
            // The background and the border use the same 20.dp corner shape, so the fill follows
            // the border's rounded corners.
            val custom_modifier = Modifier.background(
                Color(android.graphics.Color.parseColor("#15226D")),
                RoundedCornerShape(20.dp)
            ).border(
                width = 2.dp,
                color = Color.White,
                shape = RoundedCornerShape(20.dp)
            ).fillMaxWidth().height(45.dp)

            val fontSize = 15.sp
            val placeholdervalue = mainActivity.resources.getString(R.string.placeholder_song_search)

            // The text starts empty and is kept across recompositions of this item.
            val text = remember {
                mutableStateOf("")
            }

            // The arguments are positional, so their order must match CustomTextField's parameter
            // list. The three colors and the two trailing numbers are passed without names.
            CustomTextField(
                custom_modifier,
                { LeadingIconSearchField_OnRemainScreen() },
                { TrailingIconSearch() },
                placeholdervalue,
                fontSize,
                text,
                Color.LightGray,
                Color.LightGray,
                Color.LightGray,
                15,
                15
            )
            Spacer(modifier = Modifier.padding(10.dp))
    }
}
