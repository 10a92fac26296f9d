/*
 * Renders one calendar note from allValueGetter as a rounded card in a lazy grid cell. The note's
 * day, month and year are joined into a string, parsed with formatter12 and compared with
 * currentDate. A note that comes out earlier is drawn in light grey throughout. Clicks on the card
 * and on the pen icon both go to note-opening helpers, which receive the same list, index,
 * festivalYear and view model. The bin icon gets its handler from deleteFestivalAction.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import java.util.ArrayList
import java.util.Date

/**
 * index must be a valid position in allValueGetter, since every field read below indexes it
 * directly.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyGridItemScope.CalendarUiItemContent(
    index:Int,
    allValueGetter: ArrayList<calendar_notes>,
    festivalYear: MutableState<Int>,
    calendarNote: calendar_note_viewModel,
    currentDate: Date
) {


    // Note date as "day-monthNumber-year", month number taken from the first three letters of the month name
    val date = allValueGetter[index].date.toString() + "-" +
            (monthlist.indexOf(allValueGetter[index].month.subSequence(0, 3)) + 1) + "-" + allValueGetter[index].year

    // If the three-letter month prefix is missing from monthlist, indexOf gives -1 and the month
    // number becomes 0. For example, a prefix at position 2 puts 3 between the dashes. The !!
    // throws rather than carrying a null date forward.
    val parseddate: Date = formatter12.parse(date)!!




    // Shadow comes before clip and clip before background, so the fill is rounded and the shadow
    // sits outside it. The long-click and double-click handlers are empty, so only a single tap
    // acts. onClick is whatever calendarNoteOpener returns when this composes.
    Column(
        modifier = Modifier
            .padding(start = 10.dp, top = 20.dp, end = 10.dp)
            .shadow(elevation = 20.dp)
            .clip(RoundedCornerShape(16.dp))
            .wrapContentHeight()
            .background(card_color)
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = {},
                onDoubleClick = {},
                onClick = calendarNoteOpener(allValueGetter, index, festivalYear, calendarNote)
            ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,

        ) {

        Box(
            Modifier
                .fillMaxWidth()
                .padding(7.dp)
        ) {
            // Notes dated before today are greyed out
            Text(
                text = allValueGetter[index].title.toString(),
                modifier = Modifier.align(Alignment.TopStart),
                color = if (currentDate.getTime() > parseddate.getTime()) {
                    Color.LightGray
                } else{blackcolor},
                fontSize = getNonScaledSp(20),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(R.font.regular)
                )
            )

            // The pen has its own click target and opener, separate from the card tap. Its live
            // tint is Color.Black, not blackcolor.
            Image(painter = painterResource(R.drawable.editpen),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(onClick = calendarNoteOpenerFromMenu(allValueGetter, index, festivalYear, calendarNote)),
                colorFilter = ColorFilter.tint(if (currentDate.getTime() > parseddate.getTime()) {
                    Color.LightGray
                } else{Color.Black})
            )
        }

        // The note body is cut to two lines with an ellipsis, so long notes never stretch the
        // card.
        Text(
            text = allValueGetter[index].note.toString(),
            modifier = Modifier.padding(7.dp),
            color = if (currentDate.getTime() > parseddate.getTime()) {
                Color.LightGray
            } else{blackcolor},
            fontSize =  getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(
                Font(R.font.regular)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The date strip uses the same past-date check as the text, switching from a fixed hex
        // colour to light grey.
        Box(Modifier.fillMaxWidth().background(if (currentDate.getTime() > parseddate.getTime()) {
            Color.LightGray
        } else{Color(android.graphics.Color.parseColor("#F8BC45"))})){

            Row(
                modifier = Modifier.align(Alignment.CenterStart).padding(7.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.date),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 4.dp,end = 9.dp)
                )

                // The month is shown as stored in full, while the parse above uses only its first
                // three letters.
                Text(text =allValueGetter[index].date.toString() + " " + allValueGetter[index].month.toString() + " " + allValueGetter[index].year, color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(
                    Font(R.font.regular)))

            }

            // padding is applied after clickable, so the 10dp right inset is part of the bin's
            // touch area.
            Image(painter = painterResource(R.drawable.bin), contentDescription = null, modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = deleteFestivalAction(allValueGetter, index)).padding(end = 10.dp))

        }
    }
}
