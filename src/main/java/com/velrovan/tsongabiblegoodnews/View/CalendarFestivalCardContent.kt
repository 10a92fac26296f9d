/*
 * Lays out one festival, picked by index from festivals.element, as a row with a side strip, a
 * date column and a text column. The strip is light grey when currentDate.element is later than
 * current. Otherwise it takes random_color.random() on each composition, so its colour can change
 * whenever the card recomposes. The weekday comes from getday, given the festival's day, month and
 * year joined with hyphens.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import java.util.Date
import kotlin.jvm.internal.Ref

// Inside of a festival card: a side strip (grey once the festival is past), the day and weekday,
// then the title and the short description.
@Composable
fun CalendarFestivalCardContent(
    currentDate: Ref.ObjectRef<Date>,
    current: Date,
    festivals: Ref.ObjectRef<ArrayList<newFestivalStorageClass>>,
    index: Int
) {
    // index must lie within festivals.element. The list is read through the Ref at composition
    // time, so it is whatever list the holder has then.
    val festival = festivals.element[index]
    // The Box fills the card so the row can be pinned to its vertical centre at the start edge.
    Box(modifier = Modifier.fillMaxSize()) {
        Row(
            Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 130dp height less 7dp padding top and bottom leaves a 116dp bar. Only the end
            // corners are rounded. Every random_color entry must be a string parseColor accepts,
            // or it throws.
            Card(
                modifier = Modifier
                    .height(130.dp)
                    .width(20.dp)
                    .padding(top = 7.dp, bottom = 7.dp),
                shape = RoundedCornerShape(topStart = 0.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 0.dp),
                backgroundColor = Color(android.graphics.Color.parseColor(if (currentDate.element.time > current.time) "#D3D3D3" else random_color.random()))
            ) {}
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The day number uses a fixed 20, larger than the default size used by the other
                // texts.
                Text(
                    text = festival.date,
                    modifier = Modifier.padding(start = 18.dp),
                    color = blackcolor,
                    fontSize = getNonScaledSp(20),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // getday's result must have at least three characters, or substring throws. If it
                // returned "Wednesday", the text would be "Wed".
                Text(
                    text = getday(festival.date + "-" + festival.month + "-" + festival.year).substring(0, 3),
                    modifier = Modifier.padding(start = 14.dp),
                    color = blackcolor,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = festival.festivel_title + " ",
                    modifier = Modifier.padding(start = 20.dp),
                    color = blackcolor,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // An empty Spacer padded by 8dp on every side leaves a 16dp vertical gap.
                Spacer(Modifier.padding(8.dp))
                // Long descriptions are cut to two lines ending in an ellipsis, with 10dp kept at
                // the end.
                Text(
                    text = festival.festivel_short_description + " ",
                    modifier = Modifier.padding(start = 20.dp, end = 10.dp),
                    color = blackcolor,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}
