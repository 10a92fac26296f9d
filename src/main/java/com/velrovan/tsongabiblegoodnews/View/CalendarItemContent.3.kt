/*
 * Draws one saved calendar note as a card in a lazy list. The note list, year state, view model
 * and current date each come through a Ref.ObjectRef, so the card shows whatever its holder last
 * stored there. invoke turns the note's stored day, month name and year into a Date and compares
 * it with currentDate to grey out notes whose date has passed. Tapping the card or the pen icon
 * opens the note dialog in "update" mode, and the bin icon passes the note id to a single-button
 * dialog under the "deleteID" key.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.core.graphics.toColorInt

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * Each field's element is read only while invoke runs, so changes to the holders show on the next
 * recomposition and need no new instance.
 */
class CalendarItemContent(
    private val allValueGetter: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>,
    private val currentDate: Ref.ObjectRef<Date>
) {

    // Content of one calendar note card inside the notes list
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The month number is the position of the month name's first three characters in monthlist
        // plus one. For example, month "March" with "Mar" at position 2 and date "5" in 2024 gives
        // the string "5-3-2024". A prefix missing from monthlist gives 0, and a month name shorter
        // than three characters makes subSequence throw.
        val date = formatter12.parse(allValueGetter.element[index].date + "-" + (monthlist.indexOf(allValueGetter.element.get(index).month.subSequence(0,3))+1) + "-" + allValueGetter.element[index].year) as Date
        // Shadow comes before clip so it is drawn outside the rounded corners, and background
        // comes after clip so the fill follows them. Only the single click does anything, and the
        // long and double clicks are empty handlers.
        Column(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                .shadow(20.dp)
                .clip(RoundedCornerShape(16.dp))
                .wrapContentHeight()
                .background(card_color)
                .fillMaxWidth()
                .combinedClickable(
                    onClick = {
                        popUpDialogCalendarEvent.openCalendarNoteAlertDialog(
                            calendarNote.element,
                            allValueGetter.element.get(index).noteID.toInt(),
                            "update",
                            allValueGetter.element.get(index).title,
                            allValueGetter.element.get(index).note,
                            festivalYear.element,
                            (monthlist.indexOf(allValueGetter.element.get(index).month.subSequence(0,3))+1).toString()
                        )
                    },
                    onLongClick = {
                    },
                    onDoubleClick = {
                    }
                ),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(7.dp)) {
                // A note counts as past when its parsed date is strictly earlier than currentDate
                // in epoch milliseconds. The same test picks the pen tint, the note text colour
                // and the footer background, so all four parts turn grey together.
                Text(
                    text = allValueGetter.element[index].title.toString(),
                    modifier = Modifier.align(Alignment.TopStart),
                    color = if (currentDate.element.time > date.time) Color.LightGray else blackcolor,
                    fontSize = getNonScaledSp(20),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                Image(painter = painterResource(id = R.drawable.editpen), contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.TopEnd)
                        .clickable {
                            // This passes the same arguments as the card's onClick, so a change to
                            // one call must be made to the other as well.
                            popUpDialogCalendarEvent.openCalendarNoteAlertDialog(
                                calendarNote.element,
                                allValueGetter.element.get(index).noteID.toInt(),
                                "update",
                                allValueGetter.element.get(index).title,
                                allValueGetter.element.get(index).note,
                                festivalYear.element,
                                (monthlist.indexOf(allValueGetter.element.get(
                                    index
                                ).month.subSequence(0, 3)) + 1).toString()
                            )
                        },
                    colorFilter = ColorFilter.tint(if (currentDate.element.time > date.time) Color.LightGray else blackcolor))
            }

            // The note text is shown as a two-line preview, and longer text is cut with an
            // ellipsis.
            Text(
                text = allValueGetter.element.get(index).note.toString(),
                fontFamily = FontFamily(Font(R.font.regular)),
                color = if (currentDate.element.time > date.time) Color.LightGray else blackcolor,
                fontSize = getNonScaledSp(utils.default_fontSize),
                modifier = Modifier
                    .padding(7.dp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The footer is light grey for past notes and amber otherwise. The date text on it
            // stays white either way.
            Box(modifier =Modifier.fillMaxWidth().background(if (currentDate.element.time > date.time) Color.LightGray else Color("#F8BC45".toColorInt()))){
                Row(modifier = Modifier.align(Alignment.CenterStart).padding(7.dp), verticalAlignment = Alignment.Top) {
                    Image(painter = painterResource(id = R.drawable.date), contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)
                            .padding(end = 9.dp))
                    // The date is shown from the stored strings joined by spaces, for example "5
                    // March 2024". It is not built from the parsed Date.
                    Text(text = allValueGetter.element.get(index).date + " " + allValueGetter.element.get(index).month + " " + allValueGetter.element.get(index).year, color = whitecolor, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
                }
                // The padding comes after clickable, so the whole 25dp box takes taps while the
                // icon is drawn inside the padded area.
                Image(painter = painterResource(id = R.drawable.bin), contentDescription = null,
                    modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.CenterEnd)
                        .clickable {
                            // The id is passed as stored, while the update path converts it with
                            // toInt.
                            singlebtnAlertDialogOnclisner(
                                "deleteID",
                                allValueGetter.element.get(index).noteID,
                            )
                        }
                        .padding(end = 10.dp))
            }

        }
    }
}
