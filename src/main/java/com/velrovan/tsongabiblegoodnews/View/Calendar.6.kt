/*
 * Draws one tappable card for the festival at a given list position, made from its date, title and
 * short description. The entry's date, month and year fields are joined and parsed with the
 * caller's formatter, and the result is compared with the caller's current date to pick the colour
 * of a thin side strip. The card's children are laid out left to right: the strip, a column with
 * the day number and a three-letter day name, and a column with the title and description.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The index must be valid for allvaluegetter_festival, or the first list read throws. The
 * formatter12 pattern must fit the joined "date-month-year" text. The onClick lambda runs on each
 * tap of the card.
 */
@Composable
fun mobile_view_festival_content_Card(index: Int,
                                      allvaluegetter_festival:ArrayList<newFestivalStorageClass>,
                                      currentdtae:Date,
                                      formatter12: SimpleDateFormat,onClick:()->Unit){

    // The parts are joined with hyphens in day-month-year order, for example date 5, month 3 and
    // year 2024 give "5-3-2024", so formatter12 must expect that layout.
    val mydate=allvaluegetter_festival[index].date.toString()+"-"+ allvaluegetter_festival[index].month+"-"+ allvaluegetter_festival[index].year
    // parse throws a ParseException when the joined text does not fit the formatter. The parse
    // runs again on every recomposition.
    val store_date= formatter12.parse(mydate) as Date
    // The clickable modifier comes after the padding, so the 10dp margin around the card does not
    // take taps. The fixed 130dp height includes that margin.
    Card(
        modifier = Modifier
            .height(130.dp)
            .fillMaxWidth()
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = card_color,
        elevation = 10.dp
    ) {

        // The Box fills the card so the Row can be pinned to the vertical centre of its start
        // edge.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Side strip: grey for festivals already past, a random colour otherwise
                Card(
                    modifier = Modifier
                        .height(130.dp)
                        .width(20.dp)
                        .padding(top = 7.dp, bottom = 7.dp),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 10.dp,
                        bottomEnd = 10.dp,
                        bottomStart = 0.dp
                    ),
                    backgroundColor = Color(if (currentdtae.time>store_date.time) android.graphics.Color.parseColor("#D3D3D3") else  android.graphics.Color.parseColor(random_color.random()))
                ) {

                }

                // This column shows the day number in bold, with the day name below it.
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = allvaluegetter_festival[index].date.toString(),
                        modifier = Modifier.padding(start = 18.dp),
                        color = blackcolor,
                        fontSize = getNonScaledSp(20),
                        fontWeight = FontWeight.Bold,
                      fontFamily = FontFamily(Font(R.font.regular))
                    )
                  // The same date parts go to getday, and only the first three characters of its
                  // result are kept. A result shorter than three characters makes substring throw.
                  val  day=getday(allvaluegetter_festival[index].date+"-"+ allvaluegetter_festival[index].month+"-"+allvaluegetter_festival[index].year).substring(0,3)
                    Text(
                        text = day,
                        modifier = Modifier.padding(start = 14.dp),
                        color = blackcolor,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }

                // The title and description take the remaining width to the right of the date
                // column.
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // A space is appended to the title text.
                    Text(
                        text = allvaluegetter_festival[index].festivel_title+" ",
                        modifier = Modifier.padding(start = 20.dp),
                        color = blackcolor,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontWeight = FontWeight.ExtraBold,
                       fontFamily = FontFamily(Font(R.font.regular))
                    )
                    // Padding on a Spacer adds 8dp on every side, which puts 16dp of vertical gap
                    // between the title and the description.
                    Spacer(Modifier.padding(8.dp))
                    // Long descriptions stop at two lines and end with an ellipsis, so the card
                    // keeps its fixed height.
                    Text(
                        text = allvaluegetter_festival[index].festivel_short_description+" ",
                        modifier = Modifier.padding(start = 20.dp,end=10.dp),
                        color = blackcolor,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }

        }
    }
}
