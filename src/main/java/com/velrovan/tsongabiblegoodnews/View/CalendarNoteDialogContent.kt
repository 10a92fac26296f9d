/*
 * Builds the body of a calendar-note dialog: a header with the date or "Edit Notes" and a close
 * icon, a title field with a length counter, a description field, and Save and Delete buttons.
 * Sizes come from Ref holders read through element on each composition, so changing an element
 * affects the next recomposition. Each time, TabDevice(mainActivity) chooses between the tab*
 * values when true and the mop* values otherwise. check_note on the calendarNote view model, given
 * dater, month and the festival year, decides both the header text and whether Delete is shown.
 * The fields display calendar_title and calendar_noter and send edits to their setter handlers.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.myCustomFont
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import kotlin.jvm.internal.Ref

/**
 * All constructor values except statuebarColor and mainActivity are Ref boxes, so callers can
 * replace the element they hold. statuebarColor is an ARGB Int wrapped in Color for the Save
 * button background.
 */
class CalendarNoteDialogContent(private val statuebarColor: Int, private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>, private val festivalYear: Ref.ObjectRef<MutableState<Int>>, private val mainActivity: MainActivity, private val tabTextSize: Ref.IntRef, private val mopTextSize: Ref.IntRef, private val tabTitleFieldWidth: Ref.FloatRef, private val mopTitleFieldWidth: Ref.FloatRef, private val tabDescFieldHeight: Ref.FloatRef, private val mopDescFieldHeight: Ref.FloatRef) {
  /**
   * Marking invoke as an operator lets a built instance be composed by calling it directly, as
   * instance().
   */
  @Composable
  public operator fun invoke() {
    Column(
         modifier = Modifier.wrapContentHeight().background(Color.White),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.CenterHorizontally)
    {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // When no note exists for the day, the header shows the date. For example, dater 5,
            // month "January" and year 2024 give "5 - Jan - 2024 ". substring(0,3) throws if month
            // has fewer than three characters. When a note exists, a bold "Edit Notes" shows
            // instead.
            if (!calendarNote.element.check_note(dater,month, festivalYear.element.value)) {
                Text(
                    text = "" + dater + " - "+month.substring(0,3) +" - "+ festivalYear.element.value +" ",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(10.dp),
                    color = Color.Black,
                    fontSize = if(TabDevice(mainActivity)) getNonScaledSp(tabTextSize.element) else getNonScaledSp(mopTextSize.element),
                    fontFamily = FontFamily(Font(R.font.regular)),

                    textAlign = TextAlign.Center) } else
                 Text(
                    text = "Edit Notes",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(10.dp),
                    color = Color.Black,
                    fontSize = if(TabDevice(mainActivity)) getNonScaledSp(tabTextSize.element) else getNonScaledSp(mopTextSize.element),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),

                    textAlign = TextAlign.Center)

                    // Aligned TopEnd in the same Box, so it overlays the centred header. A click
                    // runs CalendarAlertDismiss.
                    Icon(painter = painterResource(id = R.drawable.close),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.TopEnd).rotate(45f).padding(8.dp).clickable(
                            onClick = CalendarAlertDismiss
                        ))
                }


            Box(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 0.dp, top = 0.dp, end = 5.dp
                )
            ) {

                // The label's start inset is 50dp when TabDevice is true and 30dp otherwise.
                Text(
                    stringResource(R.string.label_title),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = if (TabDevice(mainActivity)) 50.dp else 30.dp),  // Set padding
                    fontSize = if(TabDevice(mainActivity)) getNonScaledSp(tabTextSize.element) else getNonScaledSp(mopTextSize.element),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    )


                // Shows the current title length against 25, for example "7 / 25". This Text only
                // displays the count, and its size stays 8 whatever the device.
                Text(calendar_title.value.length.toString()+" / 25", modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 40.dp),  // Set padding
                    color= Color.LightGray,
                            fontSize = getNonScaledSp(8),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),)
            }
            // Padding on an empty Spacer gives it twice the padding in each dimension, so this gap
            // is 12dp. The same holds for the other Spacers: 18dp before Save and 20dp at the end.
            Spacer(modifier = Modifier.padding(6.dp))

            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                // Local alias for mainActivity. It is passed to TabDevice for the size choices
                // below.
                val context = mainActivity
                // A single-line title whose width is tabTitleFieldWidth or mopTitleFieldWidth in
                // dp. Each keystroke goes to CalendarTitleSetter, and the field shows whatever
                // calendar_title then holds.
                OutlinedTextField(value = calendar_title.value,
                    onValueChange =CalendarTitleSetter ,
                    textStyle = TextStyle(color = Color.Black, fontSize = if(TabDevice(context)) getNonScaledSp(tabTextSize.element) else getNonScaledSp(mopTextSize.element), fontFamily=myCustomFont),

                    modifier = Modifier.background(Color(AndroidColor.parseColor("#FFFFFF"))).width((if(TabDevice(context)) tabTitleFieldWidth.element else mopTitleFieldWidth.element).dp),
                    placeholder = { Text("Title") },
                    singleLine = true,
                    maxLines = 1,
                )
            }


            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                val context = mainActivity
                Text(
                    stringResource(R.string.label_description),
                    modifier = Modifier.padding(top = 13.dp),
                    fontSize = if(TabDevice(context)) getNonScaledSp(tabTextSize.element) else getNonScaledSp(mopTextSize.element),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    )
                Spacer(modifier = Modifier.padding(6.dp))
                // A multi-line description field. Its height comes from the desc-height Refs, and
                // its width reuses the title-width Refs so both fields line up. Edits go to
                // CalendarNoterSetter and are read back from calendar_noter.
                OutlinedTextField(value = calendar_noter.value,
                    onValueChange =CalendarNoterSetter ,
                    textStyle = TextStyle(color = Color.Black, fontSize =  getNonScaledSp(if(TabDevice(context)) tabTextSize.element else mopTextSize.element), fontFamily=myCustomFont),
                    modifier = Modifier
                        .background(Color(AndroidColor.parseColor("#FFFFFF")))
                        .height((if (TabDevice(context)) tabDescFieldHeight.element else mopDescFieldHeight.element).dp)
                        .width((if (TabDevice(context)) tabTitleFieldWidth.element else mopTitleFieldWidth.element).dp)
                        .clip(RoundedCornerShape(10.dp)),
                    placeholder = { Text("Description") },
                    shape= RoundedCornerShape(10.dp),
                )
            }
            Spacer(modifier = Modifier.padding(9.dp))
            // A new SaveCalendarNote is built on every recomposition and becomes the click handler.
            OutlinedButton(
                onClick = SaveCalendarNote(festivalYear,mainActivity,calendarNote),

                shape = RoundedCornerShape(10.dp),
                border = BorderStroke(1.dp, Color.White),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
            ) { Text("Save")}
            // This repeats the header's check_note call with the same arguments, so Delete appears
            // exactly when the header reads "Edit Notes".
            if (calendarNote.element.check_note(dater,month, festivalYear.element.value)) {
                // As with Save, DeleteCalendarNote is built while composing. This button appears only
                // when check_note is true.
                OutlinedButton(onClick = DeleteCalendarNote(calendarNote,festivalYear)) {
                    Text(text = "Delete")
                }
            }
            Spacer(modifier = Modifier.padding(10.dp))
        }
    }

}
