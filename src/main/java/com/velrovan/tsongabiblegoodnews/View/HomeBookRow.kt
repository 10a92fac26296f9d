/*
 * Draws one row of the home book list for the entry at index in readName, with a cover tile, the
 * title, an optional read-count badge and a chapter-count tile. A tap anywhere in the row goes to
 * HomeBookClick. The badge's count comes from marker, keyed by the book number that vm returns for
 * the entry's title.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

/**
 * vm, index and mainActivity are passed on unchanged to the two tiles; statuebarColor is a packed
 * ARGB int used for the title colour.
 */
@Composable
fun HomeBookRow(
    vm: BibleViewModel,
    index: Int,
    mainActivity: MainActivity,
    statuebarColor: Int,
    marker: mark_viewModel
) {
    Row(
        Modifier.clickable(
            onClick = {
                HomeBookClick(vm, index)
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Cover tile of fixed 55 by 60 dp, padded on start and top only, mirroring the chapter
        // tile at the row's end.
        Card(
            Modifier
                .height(55.dp)
                .width(60.dp)
                .padding(start = 6.dp, top = 6.dp),
            RoundedCornerShape(0.dp),
            backgroundColor = Color.LightGray
        ) {
            HomeBookCoverContent(vm, mainActivity, index)
        }

        // weight(1f) gives the title all width the fixed tiles and badge leave, so a long title
        // wraps rather than pushing the tiles out; size is 20 on tablets, else 15.
        Text(
            text = readName[index].title,
            modifier = Modifier
                .weight(1f)
                .padding(15.dp),
            color = Color(statuebarColor),
            fontSize = if (utils.isTabDevice(mainActivity))
                20.getNonScaledSp() else 15.getNonScaledSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        // The badge shows only for a nonzero count; at zero the row is just cover, title and
        // chapter tile.
        if (marker.getCount(vm.getBookNum(readName[index].title)) != 0) {
            Card(
                Modifier
                    .wrapContentSize()
                    .padding(top = 5.dp, end = 20.dp, bottom = 5.dp),
                RoundedCornerShape(10.dp),
                backgroundColor = if (darkmode.value) Color.Black else Color.White,
            ) {
                HomeReadCountContent(
                    marker.getCount(vm.getBookNum(readName[index].title)),
                    readName[index].chapter_count
                )
            }
        }

        Card(
            Modifier
                .height(55.dp)
                .width(60.dp)
                .padding(top = 6.dp, end = 6.dp),
            RoundedCornerShape(0.dp),
            backgroundColor = Color.LightGray
        ) {
            HomeChapterCountBox(vm, mainActivity, index)
        }
    }
}
