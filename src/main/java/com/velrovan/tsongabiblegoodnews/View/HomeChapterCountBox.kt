/*
 * Fills the chapter tile of a home book row with the entry's chapter count in centred bold black
 * text. The background marks whether this row is the current book. The book number stored in
 * shared preferences under the book-number key is turned into a name by vm.getBookname, and that
 * name is compared with readName[index].title.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

@Composable
fun HomeChapterCountBox(vm: BibleViewModel, mainActivity: MainActivity, index: Int) {
    // The clip is applied before the padding and background, so the 2 dp inset and the fill are
    // cut to the rounded 10 dp outline. parseColor turns the chosen hex string into an ARGB int
    // for Color. The first string is used only when the two titles are equal.
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .padding(2.dp)
            .background(
                Color(
                    // Highlight the book that is currently selected for reading
                    AndroidColor.parseColor(
                        if (vm.getBookname(utils.getSharedHelper().getInt(mainActivity, utils.getBooknum_key())) == readName[index].title)
                            "#FCC2D0" else "#C0FAF6"
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "${readName[index].chapter_count}",
            modifier = Modifier
                .align(Alignment.Center),
            color = Color.Black,
            fontSize = 20.getNonScaledSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
