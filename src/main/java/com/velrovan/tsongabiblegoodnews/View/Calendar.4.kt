/*
 * Builds one day cell of a month grid, choosing its look and its tap handler from the grid
 * position and the festival data. It turns the grid index into a day number and looks for a
 * matching festival record of type "1". It then takes one of three paths: a festival cell whose
 * border, background, click handler and enabled flag come from the caller and helpers, a cell for
 * a day listed in cal_value, or a plain cell in card_color. Within each path it checks whether the
 * day and month match today's, and whether festivalyear is the current year, to pick today's
 * highlight. It reads shared state it never sets: daystartwith, month, the date formats, the
 * festival list and the colour values.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.R
import java.util.Date

// Draws one day cell of the calendar with its festival marker, today highlight and colours.
@Composable
fun daysWithFestivals(
    index: Int,
    festivalyear: Int,
    daywithfestivalfirstif: () -> Unit,
    daywithfestivalfirstifenable: Boolean,
    monthcount: String,
    cal_value: List<Int>,
    date: Date, currentdtae: Date,
    daywithfestivalsecondelseonClick: () -> Unit,
    daywithfestivallastelseonClick: () -> Unit
) {
    // Maps the grid index to a day of the month, so the two move one for one. For example, with
    // daystartwith 5, index 3 gives day 0 and index 4 gives day 1. Nothing here checks the range,
    // so callers must pass only indexes whose result is a real day, or the cell shows 0 or a
    // negative number.
    val day=index - daystartwith+2
    // find returns the first match, or null if none. Every field is compared as a string, so day
    // and festivalyear are turned into text first, and a record stored as "05" would not match day
    // 5.
    val nfsc = allfestivaldetails_arraylist.find {
        it.date == day.toString()
                && it.month == monthcount
                && it.year == festivalyear.toString()
                && it.festivel_type == "1"
    }
    // A null from the lookup yields a null sequence through the safe call, so both "no record" and
    // "record without calendar_id" land in the non-festival paths below.
    val sequence = nfsc?.calendar_id
    // isNullOrEmpty sends an empty calendar_id the same way as a missing record.
    if(!sequence.isNullOrEmpty()){
        // Padding comes before clip, so the 5dp gap stays outside the rounded shape, while the
        // border, ripple and background are all cut to it. The border colour and background come
        // from firstifborderstrokeColor and backgroundColorSet. Unlike the other two paths, the
        // enabled flag is supplied by the caller instead of being derived from the dates.
        Box(
            modifier = Modifier
                .padding(5.dp)
                .clip(RoundedCornerShape(17.dp))
                .height(48.dp)
                .width(40.dp)
                .border(
                    BorderStroke(
                        2.dp, firstifborderstrokeColor(
                            index,
                            festivalyear
                        )
                    ), RoundedCornerShape(16.dp)
                )
                .clickable(
                    onClick = daywithfestivalfirstif,
                    enabled = daywithfestivalfirstifenable
                )
                .background(backgroundColorSet(index, festivalyear, cal_value)),
            contentAlignment = Alignment.TopStart
        ) {
            // Today test, part one: the formatted day of month is parsed with toInt, which throws
            // if the format does not yield a plain integer, and month_date is compared with month,
            // not monthcount. The year is not part of this check, so the same day and month in any
            // year pass it.
            if (current_date_format
                    .format(System.currentTimeMillis())
                    .toInt() == day
                && month_date.format(System.currentTimeMillis()) == month
            ) {

                // Only when festivalyear is also the current year is this cell truly today;
                // otherwise it is drawn like any other festival day.
                if (festivalyear== (current_year_format.format(System.currentTimeMillis())
                        .toInt())){
                    // No backgroundColor is given, so this Card uses the default Material surface
                    // colour and elevation. It covers almost the whole box, and its 2dp padding
                    // leaves a thin rim of the box background and border showing.
                    Card(
                        modifier = Modifier
                            .height(48.dp)
                            .width(40.dp)
                            .padding(2.dp),
                        shape = RoundedCornerShape(10.dp)
                    ) {

                    }
                    // A transparent, empty 23dp card keeps the icon slot, so today's cell shows no
                    // festival image.
                    Card(
                        modifier = Modifier
                            .size(23.dp)
                            .padding(5.dp).align(Alignment.TopStart),
                        backgroundColor = Color.Transparent, elevation = 0.dp
                    ) {
                    }
                    // Days listed in cal_value get an extra empty 15dp card at the top end, the
                    // same size and place as on every other path.
                    if (cal_value.contains(day)) {
                        Card(
                            modifier = Modifier
                                .size(15.dp)
                                .padding(end = 7.dp)
                                .align(Alignment.TopEnd),
                            backgroundColor = Color.Transparent, elevation = 0.dp
                        ) {
                        }
                    }
                    // Colour by exact millisecond comparison: before currentdtae is LightGray,
                    // after it is blackcolor, and whitecolor appears only when both Dates hold the
                    // same instant.
                    Text(
                        text = day.toString(),
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.Center),
                        color = if (date.time < currentdtae.time) Color.LightGray else if (date.time == currentdtae.time) whitecolor else blackcolor,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        ),
                        textAlign = TextAlign.Center
                    )


                }else{
                    // This branch and its else differ only in the 15dp top-end card; the not-today
                    // branch further down repeats the same pair.
                    if (cal_value.contains(day)) {
                        Card(
                            modifier = Modifier
                                .size(23.dp)
                                .padding(5.dp).align(Alignment.TopStart),
                            backgroundColor = Color.Transparent, elevation = 0.dp
                        ) {
                            // utils.APPTYPE 2 picks quran_festival, and any other value picks
                            // festival. The tint greys past days and uses blackcolor otherwise.
                            // With a null contentDescription, accessibility services skip the
                            // icon.
                            Image(
                                painter = painterResource(id = if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival),
                                contentDescription = null,
                                modifier = Modifier,
                                colorFilter = ColorFilter.tint(if (date.time < currentdtae.time) Color.LightGray else blackcolor)
                            )

                        }
                        // Empty transparent marker card, present only for days in cal_value.
                        Card(
                            modifier = Modifier
                                .size(15.dp)
                                .padding(end = 7.dp)
                                .align(Alignment.TopEnd),
                            backgroundColor = Color.Transparent, elevation = 0.dp
                        ) {
                        }
                        Text(
                            text = day.toString(),
                            modifier = Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            color = if (date.time < currentdtae.time) Color.LightGray else if (date.time == currentdtae.time) whitecolor else blackcolor,
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(
                                Font(R.font.regular)
                            ),
                            textAlign = TextAlign.Center
                        )
                    }else {
                        // Days not in cal_value get the icon and label but no top-end card.
                        Card(
                            modifier = Modifier
                                .size(23.dp)
                                .padding(5.dp).align(Alignment.TopStart),
                            backgroundColor = Color.Transparent, elevation = 0.dp
                        ) {
                            Image(
                                painter = painterResource(id = if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival),
                                contentDescription = null,
                                modifier = Modifier,
                                colorFilter = ColorFilter.tint(if (date.time < currentdtae.time) Color.LightGray else blackcolor)
                            )

                        }
                        Text(
                            text = day.toString(),
                            modifier = Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            color = if (date.time < currentdtae.time) Color.LightGray else if (date.time == currentdtae.time) whitecolor else blackcolor,
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(
                                Font(R.font.regular)
                            ),
                            textAlign = TextAlign.Center
                        )
                    }


                }

            } else {
                // Any festival day whose day and month are not today's gets the same layout as the
                // other-year branch above.
                if (cal_value.contains(day)) {
                    Card(
                        modifier = Modifier
                            .size(23.dp)
                            .padding(5.dp).align(Alignment.TopStart),
                        backgroundColor = Color.Transparent, elevation = 0.dp
                    ) {
                        Image(
                            painter = painterResource(id = if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival),
                            contentDescription = null,
                            modifier = Modifier,
                            colorFilter = ColorFilter.tint(if (date.time < currentdtae.time) Color.LightGray else blackcolor)
                        )

                    }
                    Card(
                        modifier = Modifier
                            .size(15.dp)
                            .padding(end = 7.dp)
                            .align(Alignment.TopEnd),
                        backgroundColor = Color.Transparent, elevation = 0.dp
                    ) {
                    }
                    Text(
                        text = day.toString(),
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.Center),
                        color = if (date.time < currentdtae.time) Color.LightGray else if (date.time == currentdtae.time) whitecolor else blackcolor,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        ),
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Same as the branch above, minus the 15dp card.
                    Card(
                        modifier = Modifier
                            .size(23.dp)
                            .padding(5.dp).align(Alignment.TopStart),
                        backgroundColor = Color.Transparent, elevation = 0.dp
                    ) {
                        Image(
                            painter = painterResource(id = if (utils.APPTYPE == 2) R.drawable.quran_festival else R.drawable.festival),
                            contentDescription = null,
                            modifier = Modifier,
                            colorFilter = ColorFilter.tint(if (date.time < currentdtae.time) Color.LightGray else blackcolor)
                        )

                    }
                    Text(
                        text = day.toString(),
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.Center),
                        color = if (date.time < currentdtae.time) Color.LightGray else if (date.time == currentdtae.time) whitecolor else blackcolor,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        ),
                        textAlign = TextAlign.Center
                    )
                }

            }
        }
    }else{
        // Reached only when no festival record with a calendar_id matched; days listed in
        // cal_value get their own handler and background.
        if (cal_value.contains(day)) {
            // Taps are enabled only when date is not before currentdtae, so past days ignore them.
            // The background takes the first parsed colour only for today's day and month in the
            // current year, and the second in every other case.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(17.dp))
                    .height(48.dp)
                    .width(40.dp)
                    .clickable(
                        onClick = daywithfestivalsecondelseonClick,
                        enabled = date.time >= currentdtae.time
                    )
                    .background(
                        Color(
                            if (current_date_format
                                    .format(System.currentTimeMillis())
                                    .toInt() == day
                                && month_date.format(System.currentTimeMillis()) == month
                            ) {
                                // Same year check as in the festival path, so a matching day and
                                // month in another year falls back to the second colour.
                                if (festivalyear== (current_year_format.format(System.currentTimeMillis())
                                        .toInt())){
                                    android.graphics.Color.parseColor("#4285F4")
                                }else{
                                    android.graphics.Color.parseColor("#FDEED0")
                                }
                            } else {
                                android.graphics.Color.parseColor("#FDEED0")
                            }
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Repeats the today test to choose the label layout inside the box.
                if (current_date_format
                        .format(System.currentTimeMillis())
                        .toInt() == day
                    && month_date.format(System.currentTimeMillis()) == month
                ) {
                    if (festivalyear== (current_year_format.format(System.currentTimeMillis())
                            .toInt())) {
                        // Repeats the outer lookup with the same conditions. Since the outer one
                        // found no usable calendar_id on this path, this one does too unless the
                        // list changed between the calls, so the card below is not drawn.
                        val nfsc = allfestivaldetails_arraylist.find {
                            it.date == day.toString()
                                    && it.month == monthcount
                                    && it.year == festivalyear.toString()
                                    && it.festivel_type == "1"
                        }
                        val sequence = nfsc?.calendar_id
                        if (!sequence.isNullOrEmpty()) {
                            Card(
                                modifier = Modifier
                                    .size(23.dp)
                                    .padding(5.dp).align(Alignment.TopStart),
                                backgroundColor = Color.Transparent, elevation = 0.dp
                            ) {

                            }
                        }
                        // The 15dp top-end card appears on every cal_value branch, matching the
                        // festival path.
                        Card(
                            modifier = Modifier
                                .size(15.dp)
                                .padding(end = 7.dp)
                                .align(Alignment.TopEnd),
                            backgroundColor = Color.Transparent, elevation = 0.dp
                        ) {
                        }
                        // Today's label here is LightGray if past, else Gray, and ignores the
                        // seventh-index red used by the sibling branches.
                        Text(
                            text = day.toString(),
                            modifier = Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            color = if (date.time < currentdtae.time) Color.LightGray else Color.Gray,
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(
                                Font(R.font.regular)
                            ),
                            textAlign = TextAlign.Center
                        )

                    }else{
                        Card(
                            modifier = Modifier
                                .size(15.dp)
                                .padding(end = 7.dp)
                                .align(Alignment.TopEnd),
                            backgroundColor = Color.Transparent, elevation = 0.dp
                        ) {
                        }
                        // index % 7 == 0 covers indexes 0, 7, 14 and so on, which already includes
                        // index 0. Those get red, or the parsed pink colour when past, while the
                        // other indexes get black, or LightGray when past.
                        Text(
                            text = day.toString(),
                            modifier = Modifier
                                .padding(5.dp)
                                .align(Alignment.Center),
                            color = if (index % 7 == 0 || index == 0) {
                                if (date.time < currentdtae.time) Color(
                                    android.graphics.Color.parseColor("#ffb8cd")
                                ) else Color.Red
                            } else {
                                if (date.time < currentdtae.time) Color.LightGray else Color.Black
                            },
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontFamily = FontFamily(
                                Font(R.font.regular)
                            ),
                            textAlign = TextAlign.Center
                        )

                    }

                } else {
                    // For days that are not today's day and month, the card and label are the same
                    // as in the other-year branch.
                    Card(
                        modifier = Modifier
                            .size(15.dp)
                            .padding(end = 7.dp)
                            .align(Alignment.TopEnd),
                        backgroundColor = Color.Transparent, elevation = 0.dp
                    ) {
                    }
                    // Same colour rule as the label above. It is drawn again underneath by the
                    // overlay Text that follows.
                    Text(
                        text = day.toString(),
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.Center),
                        color = if (index % 7 == 0 || index == 0) {
                            if (date.time < currentdtae.time) Color(
                                android.graphics.Color.parseColor("#ffb8cd")
                            ) else Color.Red
                        } else {
                            if (date.time < currentdtae.time) Color.LightGray else Color.Black
                        },
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        ),
                        textAlign = TextAlign.Center
                    )
                }
                // This label is drawn for every day in this branch except today in the current
                // year, after the label from the if/else above and at the same centred spot. Later
                // children of a Box are drawn on top of earlier ones, so this one sits over it.
                if (!(current_date_format
                        .format(System.currentTimeMillis())
                        .toInt() == day
                    && month_date.format(System.currentTimeMillis()) == month
                    && festivalyear == current_year_format.format(System.currentTimeMillis()).toInt())
                ) {
                    Text(
                        text = day.toString(),
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.Center),
                        color = if (index % 7 == 0 || index == 0) {
                            // Identical colour choice to the labels it covers, so the overlap does
                            // not change the visible colour.
                            if (date.time < currentdtae.time) Color(
                                android.graphics.Color.parseColor("#ffb8cd")
                            ) else Color.Red
                        } else {
                            if (date.time < currentdtae.time) Color.LightGray else Color.Black
                        },
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(
                            Font(R.font.regular)
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // Plain day: no festival record and not in cal_value. It uses the third handler with
            // the same past-date rule as the cal_value path.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(RoundedCornerShape(17.dp))
                    .height(48.dp)
                    .width(40.dp)
                    .clickable(
                        onClick = daywithfestivallastelseonClick,
                        enabled = date.time >= currentdtae.time
                    )
                    .background(
                        if (current_date_format
                                .format(System.currentTimeMillis())
                                .toInt() == day
                            && month_date.format(System.currentTimeMillis()) == month
                        ) {
                            // The blue highlight is used only for today in the current year; every
                            // other plain day uses card_color.
                            if (festivalyear== (current_year_format.format(System.currentTimeMillis())
                                    .toInt())){
                                Color(android.graphics.Color.parseColor("#4285F4"))
                            }else{
                                card_color
                            }
                        } else {
                            card_color
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The only child of a plain cell. Future days at other indexes use blackcolor
                // here, where the cal_value path uses Color.Black.
                Text(
                    text = day.toString(),
                    modifier = Modifier
                        .padding(5.dp)
                        .align(Alignment.Center),
                    color = if (index % 7 == 0 || index == 0) {
                        // Every seventh index, starting at 0, is shown in red, or in the parsed
                        // pink colour when the date is before currentdtae.
                        if (date.time < currentdtae.time) Color(
                            android.graphics.Color.parseColor("#ffb8cd")
                        ) else Color.Red
                    } else {
                        if (date.time < currentdtae.time) Color.LightGray else blackcolor
                    },
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(
                        Font(R.font.regular)
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }


}
