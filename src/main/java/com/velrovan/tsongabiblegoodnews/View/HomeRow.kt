/*
 * Draws one tappable row of the book list for the entry at index in readName, with its cover
 * image, its bold title and up to two trailing badges. The click action is built once per
 * composition by homeClickAction from the same state objects passed in. A reading-progress badge
 * appears only when marker reports a nonzero count for the book. A chapter-count tile appears only
 * when utils.APPTYPE is not 2, tinted by comparing this row's title with the book saved under
 * utils.booknum_key.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * index must be a valid position in readName, because every readName[index] lookup below uses it
 * unchecked. statuebarColor is a packed ARGB int that is wrapped in Color for the title text.
 */
@Composable
fun HomeRow(index: Int, vm: BibleViewModel, mainActivity: MainActivity, verModel: verse_viewModel, scope: CoroutineScope, pagerStateforlazycolumn: LazyListState, statuebarColor: Int, marker: mark_viewModel) {

    Row(modifier = Modifier
        .padding(5.dp)
        .clickable(onClick = homeClickAction(index, vm, mainActivity, verModel, scope, pagerStateforlazycolumn)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically){

        Card(modifier = Modifier
            .height(55.dp)
            .width(60.dp),
            shape = RoundedCornerShape(0.dp),
            backgroundColor = Color.LightGray) {
            // The value from bookCover goes straight to Coil's AsyncImage as its model. The fixed
            // 55x60 dp card keeps every row's cover slot the same size.
            val iconID = bookCover(vm = vm ,mainActivity, index)
            AsyncImage(model = iconID, contentDescription = null, modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillHeight)
        }

        // weight(1f) lets the title take all leftover width, which pushes the badges to the row's
        // end. The title uses size 15 only when APPTYPE is 2 on a device that isn't a tablet, and
        // 20 in every other case.
        Text(text = readName[index].title,
            modifier = Modifier
                .weight(1f)
                .padding(15.dp),
            color = Color(statuebarColor),
            fontSize = if(utils.APPTYPE == 2) if(utils.isTabDevice(mainActivity)) getNonScaledSp(20) else getNonScaledSp(15) else getNonScaledSp(20) ,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)

        // The book number comes from the row title, so the badge depends on the title matching the
        // names getBookNum knows.
        if(marker.getCount(vm.getBookNum(readName[index].title))!=0){
            val count = marker.getCount(vm.getBookNum(readName[index].title))
            // With count 3 and chapter_count 21, the badge reads "3/21".
            val chapterCount = readName[index].chapter_count
            // The outer card's colour follows darkmode, giving a 2 dp frame around the pale yellow
            // box that matches the theme. The black text stays readable in both modes.
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 0.dp, top=5.dp, end=20.dp, bottom = 5.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = if(darkmode.value) Color.Black else Color.White)
            { Box(modifier = Modifier
                .padding(start = 2.dp, top = 2.dp, end = 2.dp, bottom = 2.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    Color(
                        android.graphics.Color.parseColor(
                            "#FAF2C0"
                        )
                    )
                ),
                contentAlignment = Alignment.Center )
            { Text(text = "$count/$chapterCount",color = Color.Black, fontSize = getNonScaledSp(20), modifier = Modifier.padding(2.dp))
            } }
        }
        // The stored book number is turned into a name and compared with this row's title, so a
        // saved number with no matching name leaves every tile cyan.
        if(utils.APPTYPE != 2){
            Card(modifier = Modifier
                .height(55.dp)
                .width(60.dp)
                .padding(top = 6.dp, end = 6.dp),
                shape = RoundedCornerShape(0.dp),
                backgroundColor = Color.LightGray) {
                // The book that is currently open gets a different background
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp))
                    .padding(2.dp)
                    .background(Color(android.graphics.Color.parseColor(if (vm.getBookname(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) == readName[index].title) "#FCC2D0" else "#C0FAF6"))),
                    contentAlignment = Alignment.TopStart)
                {
                    // This tile shows only the total chapter_count. Progress is shown separately
                    // by the badge above.
                    Text(text = readName[index].chapter_count.toString(),modifier = Modifier.align(Alignment.Center), color = Color.Black, fontSize = getNonScaledSp(20), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                }


            }
        }
    }
}
