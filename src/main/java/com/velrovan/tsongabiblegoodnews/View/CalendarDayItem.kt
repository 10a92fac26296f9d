/*
 * Renders one cell of a month grid in Jetpack Compose, turning a grid index into a day of the
 * month by shifting it with daystartwith. Indices before the first of the month show grey numbers
 * from the previous month, and indices past the month show the next month's numbers. In-month
 * cells are split into three kinds by festivalRoomViewModel.checkisthere and by whether calValue
 * holds the day. Each kind picks its own fill, border, note icon and number colour by comparing
 * against the system clock and currentDate, and passes clicks to CalendarDayClickOne, Two or
 * Three. The constructor's Ref.ObjectRef holders are read through element each time the cell
 * composes, so whatever the caller has stored there at that moment is what gets drawn.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color.parseColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel

import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * Holds shared references rather than values: each Ref.ObjectRef has a mutable element field, so
 * its owner can swap the object inside and this item reads the new one. festivalYear wraps a
 * MutableState, so reading its value during composition subscribes the cell to year changes.
 * calValue is a plain MutableList, so editing it does not by itself schedule a redraw.
 */
class CalendarDayItem(
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
    private val festivalRoomViewModel: Ref.ObjectRef<local_festival_srotage_viewmodel>,
    private val currentDate: Ref.ObjectRef<Date>,
    private val calValue: Ref.ObjectRef<MutableList<Int>>,
    private val calendarNote: Ref.ObjectRef<calendar_note_viewModel>
) {
    /**
     * Draws the cell for grid index day. Throughout, the day of the month is day + 2 -
     * daystartwith. With daystartwith = 4, index 3 is the 1st, index 4 the 2nd, and indices 0 to 2
     * fall before the month.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyGridItemScope,
        day: Int
    ) {
        // Builds a day-month-year string for formatter12. The month number is the position of
        // month's first three characters in monthlist plus one. If month begins with the fourth
        // entry of monthlist and the cell is the 5th, the string starts "5-4-" and then the year
        // value. It is built for every cell, including leading and trailing ones whose day number
        // is zero, negative or past the month end.
        val dateformat =
            (day + 2 - daystartwith).toString() + "-" + (monthlist.indexOf(month.subSequence(0, 3)) + 1).toString() + "-" + festivalYear.element.value.toString()
        // Later code compares this parsed date with currentDate by millisecond value. It greys out
        // earlier days, marks the equal day and enables clicks only from currentDate onward. The
        // cast throws if parse yields null.
        val todaycurrentdate = formatter12.parse(dateformat) as Date
        // An index below daystartwith - 1 gives a day number of zero or less. With daystartwith =
        // 4, indices 0, 1 and 2 land here.
        if (day < daystartwith - 1) {
            // Leading cells show the last days of the previous month
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .width(40.dp)
                    .background(card_color)
            ) {
                // Counts back from the last day of the previous month. The month passed is the
                // zero-based monthlist position of the current month, which equals the one-based
                // number of the month before, and position 0 maps to 12. If
                // monthlaststartdayscount returns 31 and daystartwith is 4, indices 0, 1 and 2
                // show 29, 30 and 31.
                Text(
                    text =
                    (monthlaststartdayscount(
                        festivalYear.element,
                        if (monthlist.indexOf(month.substring(0, 3)) == 0) 12 else monthlist.indexOf(
                            month.substring(0, 3)
                        )
                    ) - daystartwith + day + 2).toString(),
                    modifier = Modifier.padding(5.dp).align(Alignment.Center),
                    color = Color(
                        parseColor("#d1cfcf")
                    ),
                    fontSize = utils.default_fontSize.getNonScaledSp(),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        } else {
            // The cell stays in the current month while its day number minus one is at most days,
            // which means up to day number days + 1. Later indices fall to the trailing branch.
            if (days >= day + 2 - daystartwith - 1) {
                // First of three in-month kinds: cells for which checkisthere matches the day
                // number, month_number formatted from calendar's time, and the year. All three are
                // passed as strings.
                if (festivalRoomViewModel.element.checkisthere(
                        (day + 2 - daystartwith).toString(),
                        month_number.format(calendar.timeInMillis).toString(),
                        festivalYear.element.value.toString()
                    )
                ) {
                    // Festival cell: 48 by 40 dp, rounded, with a 2 dp border. padding comes first
                    // in the chain, so the clip, border, click area and fill all apply inside the
                    // padded area. Each composition builds a new CalendarDayClickOne from day,
                    // calendarNote and festivalYear. Clicks are enabled only when this cell's date
                    // is on or after currentDate, so earlier days do not respond.
                    Box(
                        modifier = Modifier
                            .padding(start = 25.dp, top = 0.dp, end = 25.dp, bottom = 16.dp)
                            .clip(RoundedCornerShape(17.dp))
                            .height(48.dp)
                            .width(40.dp)
                            .border(
                                BorderStroke(
                                    2.dp,
                                    if (current_date_format.format(System.currentTimeMillis())
                                            .toInt() == day + 2 - daystartwith &&
                                        month_date.format(System.currentTimeMillis()) == month
                                    ) {
                                        // The border is White only when three things hold: the day
                                        // number equals today's current_date_format value,
                                        // month_date of now equals month, and the displayed year
                                        // equals current_year_format of now. Every other festival
                                        // cell gets #3CF9FE.
                                        if (festivalYear.element.value.toInt() == current_year_format.format(
                                                System.currentTimeMillis()
                                            ).toInt()
                                        ) {
                                            Color.White
                                        } else {
                                            Color(parseColor("#3CF9FE"))
                                        }
                                    } else {
                                        Color(parseColor("#3CF9FE"))
                                    }
                                ), RoundedCornerShape(
                                    16.dp
                                )
                            )
                            .clickable(
                                enabled = todaycurrentdate.time >= currentDate.element.time,
                                onClick = CalendarDayClickOne(
                                    day,
                                    calendarNote,
                                    festivalYear
                                ),
                            )
                            .background(
                                if (current_date_format.format(System.currentTimeMillis())
                                        .toInt() == day + 2 - daystartwith &&
                                    month_date.format(System.currentTimeMillis()) == month
                                ) {
                                    // Traced case by case, the fill is White for today in the
                                    // displayed year, White for any day held in calValue, and
                                    // card_color otherwise.
                                    if (festivalYear.element.value.toInt() == current_year_format.format(
                                            System.currentTimeMillis()
                                        ).toInt()
                                    ) {
                                        // Today in the displayed year is White whatever calValue
                                        // holds.
                                        Color.White
                                    } else {
                                        // Same day and month as today but another year: calValue
                                        // decides first, and without a note the cell ends at
                                        // card_color.
                                        if (calValue.element.contains(day + 2 - daystartwith)) Color.White else if (current_date_format.format(
                                                System.currentTimeMillis()
                                            )
                                                .toInt() == day + 2 - daystartwith &&
                                            month_date.format(System.currentTimeMillis()) == month
                                        ) {
                                            if (festivalYear.element.value.toInt() == current_year_format.format(
                                                    System.currentTimeMillis()
                                                ).toInt()
                                            ) Color(
                                                parseColor(
                                                    "#4285F4"
                                                )
                                            ) else {
                                                if (calValue.element.contains(day + 2 - daystartwith)) Color(
                                                    parseColor("#4285F4")
                                                ) else card_color
                                            }
                                        } else {
                                            if (calValue.element.contains(day + 2 - daystartwith)) Color(
                                                parseColor("#4285F4")
                                            ) else card_color
                                        }
                                    }
                                } else {
                                    // Not today's day and month: a day in calValue is White,
                                    // otherwise the cell ends at card_color.
                                    if (calValue.element.contains(day + 2 - daystartwith)) Color.White else
                                        if (current_date_format.format(
                                                System.currentTimeMillis()
                                            )
                                                .toInt() == day + 2 - daystartwith &&
                                            month_date.format(System.currentTimeMillis()) == month
                                        ) {
                                            if (festivalYear.element.value.toInt() == current_year_format.format(
                                                    System.currentTimeMillis()
                                                ).toInt()
                                            ) Color(
                                                parseColor(
                                                    "#4285F4"
                                                )
                                            ) else {
                                                if (calValue.element.contains(day + 2 - daystartwith)) Color(
                                                    parseColor("#4285F4")
                                                ) else card_color
                                            }
                                        } else {
                                            if (calValue.element.contains(day + 2 - daystartwith))
                                                Color(parseColor("#4285F4"))
                                            else {
                                                card_color
                                            }
                                        }
                                }
                            )
                    ) {

                        // Content has three cases: today in the displayed year, a noted day, or
                        // neither. This test joins day, month and year in one condition, while the
                        // fill checks day and month first and the year inside.
                        if (current_date_format.format(System.currentTimeMillis())
                                .toInt() == day + 2 - daystartwith &&
                            month_date.format(System.currentTimeMillis()) == month &&
                            festivalYear.element.value.toInt() == current_year_format.format(
                                System.currentTimeMillis()
                            ).toInt()
                        ) {
                            // A full-size empty Card is drawn first, so it lies under the later
                            // children of this Box, which stacks them in order.
                            Card(
                                modifier = Modifier
                                    .fillMaxSize()
                            ) {

                            }
                            // A small 23 dp transparent, zero-elevation Card sits at the top-left.
                            // The other two cases put a coloured dot in the same spot, so here
                            // that slot stays clear.
                            Card(
                                modifier = Modifier
                                    .size(23.dp)
                                    .padding(5.dp)
                                    .align(Alignment.TopStart),
                                backgroundColor = Color.Transparent,
                                elevation = 0.dp,
                            ) {

                            }
                            // The note icon appears only when calValue holds this day number.
                            if (calValue.element.contains(day + 2 - daystartwith)) {
                                Image(
                                    painter = painterResource(id = R.drawable.notes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(6.dp),
                                )
                            }
                            // The number colour comes from comparing this cell's date with
                            // currentDate: LightGray before, White when equal, blackcolor after.
                            Text(
                                text = (day + 2 - daystartwith).toString(),
                                modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                color = if (todaycurrentdate.time < currentDate.element.time) {
                                    Color.LightGray
                                } else {
                                    // Equality is an exact millisecond match, so it holds only
                                    // when both dates carry the same time of day.
                                    if (todaycurrentdate.time == currentDate.element.time) {
                                        Color.White
                                    } else {
                                        blackcolor
                                    }
                                },
                                fontSize = utils.default_fontSize.getNonScaledSp(),
                                fontFamily = FontFamily(Font(R.font.regular)),
                                textAlign = TextAlign.Center
                            )
                        } else if (calValue.element.contains(day + 2 - daystartwith)) {
                            // Noted festival day that is not today: the top-left slot holds a dot
                            // coloured by the date comparison.
                            Card(
                                modifier = Modifier
                                    .size(23.dp)
                                    .padding(5.dp)
                                    .align(Alignment.TopStart),
                                backgroundColor = Color.Transparent,
                                elevation = 0.dp,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                            color = if (todaycurrentdate.time > currentDate.element.time) {
                                                // blackcolor only when the cell's date is strictly
                                                // after currentDate.
                                                blackcolor
                                            } else {
                                                // A cell on currentDate falls here, so its dot is
                                                // LightGray even though its number is drawn White.
                                                Color.LightGray
                                            },
                                        )
                                ) {

                                }
                            }
                            // The icon is drawn without a check, because this branch is only
                            // reached when calValue contains the day.
                            Image(
                                painter = painterResource(id = R.drawable.notes),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(6.dp),
                            )
                            // After currentDate the number is Color.Black here, while the other
                            // festival branches use blackcolor.
                            Text(
                                text = (day + 2 - daystartwith).toString(),
                                modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                color = if (todaycurrentdate.time < currentDate.element.time) {
                                    Color.LightGray
                                } else {
                                    if (todaycurrentdate.time == currentDate.element.time) {
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                },
                                fontSize = utils.default_fontSize.getNonScaledSp(),
                                fontFamily = FontFamily(Font(R.font.regular)),
                                textAlign = TextAlign.Center
                            )
                        } else {
                            // Festival day that is neither today nor noted: the same dot rule as
                            // above, with no note icon.
                            Card(
                                modifier = Modifier
                                    .size(23.dp)
                                    .padding(5.dp)
                                    .align(Alignment.TopStart),
                                backgroundColor = Color.Transparent,
                                elevation = 0.dp,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                            color = if (todaycurrentdate.time > currentDate.element.time) {
                                                blackcolor
                                            } else {
                                                Color.LightGray
                                            },
                                        )
                                ) {

                                }
                            }
                            // Same LightGray, White and blackcolor scheme as in the today case.
                            Text(
                                text = (day + 2 - daystartwith).toString(),
                                modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                color = if (todaycurrentdate.time < currentDate.element.time) {
                                    Color.LightGray
                                } else {
                                    if (todaycurrentdate.time == currentDate.element.time) {
                                        Color.White
                                    } else {
                                        blackcolor
                                    }
                                },
                                fontSize = utils.default_fontSize.getNonScaledSp(),
                                fontFamily = FontFamily(Font(R.font.regular)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                } else {
                    // No checkisthere match, but calValue holds this day. Clicks go to
                    // CalendarDayClickTwo, not the handlers used by the other two cell kinds.
                    if (calValue.element.contains(day + 2 - daystartwith)) {
                        // Noted cell without a festival match. The fill is #4285F4 for today in
                        // the displayed year and #FDEED0 otherwise, and there is no border. The
                        // click rule matches the festival cells: enabled from currentDate onward.
                        Box(
                            modifier = Modifier
                                .padding(start = 25.dp, top = 0.dp, end = 25.dp, bottom = 16.dp)
                                .clip(RoundedCornerShape(17.dp))
                                .height(48.dp)
                                .width(40.dp)
                                .clickable(
                                    enabled = todaycurrentdate.time >= currentDate.element.time,
                                    onClick = CalendarDayClickTwo(
                                        day,
                                        calendarNote,
                                        festivalYear
                                    ),
                                )
                                .background(
                                    if (current_date_format.format(System.currentTimeMillis())
                                            .toInt() == day + 2 - daystartwith &&
                                        month_date.format(System.currentTimeMillis()) == month
                                    ) {
                                        if (festivalYear.element.value.toInt() == current_year_format.format(
                                                System.currentTimeMillis()
                                            ).toInt()
                                        ) Color(
                                            parseColor(
                                                "#4285F4"
                                            )
                                        ) else Color(parseColor("#FDEED0"))
                                    } else Color(parseColor("#FDEED0"))
                                )
                        ) {
                            // Splits on today in the displayed year. Only that case uses Gray for
                            // later dates and skips the first-column colouring.
                            if (current_date_format.format(System.currentTimeMillis())
                                    .toInt() == day + 2 - daystartwith &&
                                month_date.format(System.currentTimeMillis()) == month &&
                                festivalYear.element.value.toInt() == current_year_format.format(
                                    System.currentTimeMillis()
                                ).toInt()
                            ) {
                                // Repeats the festival lookup, this time passing the formatted
                                // month without toString. When it matches, a transparent top-left
                                // Card is added.
                                if (festivalRoomViewModel.element.checkisthere(
                                        (day + 2 - daystartwith).toString(),
                                        month_number.format(calendar.timeInMillis),
                                        festivalYear.element.value.toString()
                                    )
                                ) {
                                    Card(
                                        modifier = Modifier
                                            .size(23.dp)
                                            .padding(5.dp)
                                            .align(Alignment.TopStart),
                                        backgroundColor = Color.Transparent,
                                        elevation = 0.dp,
                                    ) {

                                    }
                                }
                                // The icon and number below are drawn whether or not that lookup
                                // matches.
                                Image(
                                    painter = painterResource(id = R.drawable.notes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(6.dp),
                                )
                                // LightGray before currentDate, White when equal, Gray after.
                                Text(
                                    text = (day + 2 - daystartwith).toString(),
                                    modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                    color = if (todaycurrentdate.time < currentDate.element.time) {
                                        Color.LightGray
                                    } else {
                                        if (todaycurrentdate.time == currentDate.element.time) {
                                            Color.White
                                        } else {
                                            Color.Gray
                                        }
                                    },
                                    fontSize = utils.default_fontSize.getNonScaledSp(),
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center
                                )
                            } else {
                                // Noted cell that is not today in the displayed year.
                                Image(
                                    painter = painterResource(id = R.drawable.notes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(6.dp),
                                )
                                // Indices where day % 7 == 0 (0, 7, 14, ...) get first-column
                                // colours: #ffb8cd before currentDate and Red from it onward.
                                // Other indices use LightGray, White or Color.Black by the date
                                // comparison.
                                Text(
                                    text = (day + 2 - daystartwith).toString(),
                                    modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                    color = if (day == 0 || day % 7 == 0) {
                                        // Equal dates do not count as before, so a first-column
                                        // cell on currentDate is Red, not White.
                                        if (todaycurrentdate.time < currentDate.element.time) {
                                            Color(parseColor("#ffb8cd"))
                                        } else {
                                            Color.Red
                                        }
                                    } else {
                                        if (todaycurrentdate.time < currentDate.element.time) {
                                            Color.LightGray
                                        } else {
                                            if (todaycurrentdate.time == currentDate.element.time) {
                                                Color.White
                                            } else {
                                                Color.Black
                                            }
                                        }
                                    },
                                    fontSize = utils.default_fontSize.getNonScaledSp(),
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center
                                )
                            }
                            // This Text sits after the if/else, so it is drawn for every noted
                            // cell in this box except today in the displayed year. It lands at the
                            // same centred position as the Text from the else branch. For
                            // non-first columns it shows LightGray before currentDate, White on it
                            // and Color.Black after.
                            if (!(current_date_format.format(System.currentTimeMillis())
                                    .toInt() == day + 2 - daystartwith &&
                                month_date.format(System.currentTimeMillis()) == month &&
                                festivalYear.element.value.toInt() == current_year_format.format(
                                    System.currentTimeMillis()
                                ).toInt())
                            ) {
                                // Uses the same colour rules as the Text in the else branch above,
                                // including pink or Red for indices where day % 7 == 0.
                                Text(
                                    text = (day + 2 - daystartwith).toString(),
                                    modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                    color = if (day == 0 || day % 7 == 0) {
                                        if (todaycurrentdate.time < currentDate.element.time) {
                                            Color(parseColor("#ffb8cd"))
                                        } else {
                                            Color.Red
                                        }
                                    } else {
                                        if (todaycurrentdate.time < currentDate.element.time) {
                                            Color.LightGray
                                        } else {
                                            if (todaycurrentdate.time == currentDate.element.time) {
                                                Color.White
                                            } else {
                                                Color.Black
                                            }
                                        }
                                    },
                                    fontSize = utils.default_fontSize.getNonScaledSp(),
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    } else {
                        // Day with neither a checkisthere match nor a note. Clicks go to
                        // CalendarDayClickThree. The fill is #4285F4 only for today in the
                        // displayed year, otherwise card_color.
                        Box(
                            modifier = Modifier
                                .padding(start = 25.dp, top = 0.dp, end = 25.dp, bottom = 16.dp)
                                .padding()
                                .clip(RoundedCornerShape(17.dp))
                                .height(48.dp)
                                .width(40.dp)
                                .clickable(
                                    enabled = todaycurrentdate.time >= currentDate.element.time,
                                    onClick = CalendarDayClickThree(
                                        day,
                                        calendarNote,
                                        festivalYear
                                    ),
                                )
                                .background(
                                    if (current_date_format.format(System.currentTimeMillis())
                                            .toInt() == day + 2 - daystartwith &&
                                        month_date.format(System.currentTimeMillis()) == month
                                    ) {
                                        if (festivalYear.element.value.toInt() == current_year_format.format(
                                                System.currentTimeMillis()
                                            ).toInt()
                                        ) Color(
                                            parseColor(
                                                "#4285F4"
                                            )
                                        ) else card_color
                                    } else card_color
                                )
                        ) {

                            // First-column indices again take #ffb8cd before currentDate and Red
                            // from it onward. Elsewhere the number is LightGray before, White on
                            // it, and blackcolor after. With day = 14 and the cell on currentDate,
                            // the text is Red.
                            Text(
                                text = (day + 2 - daystartwith).toString(),
                                modifier = Modifier.padding(5.dp).align(Alignment.Center),
                                color = if (day == 0 || day % 7 == 0) {
                                    if (todaycurrentdate.time < currentDate.element.time) {
                                        Color(parseColor("#ffb8cd"))
                                    } else {
                                        Color.Red
                                    }
                                } else {
                                    if (todaycurrentdate.time < currentDate.element.time) {
                                        Color.LightGray
                                    } else {
                                        if (todaycurrentdate.time == currentDate.element.time) {
                                            Color.White
                                        } else {
                                            blackcolor
                                        }
                                    }
                                },
                                fontSize = utils.default_fontSize.getNonScaledSp(),
                                fontFamily = FontFamily(Font(R.font.regular)),
                                textAlign = TextAlign.Center
                            )

                        }
                    }
                }
            } else {
                // Trailing cells show the first days of the next month
                Box(
                    modifier = Modifier
                        .height(50.dp)
                        .width(40.dp)
                        .background(card_color)
                ) {
                    // Numbers the next month from 1. With daystartwith = 4 and days = 30, index 34
                    // gives 34 + 1 - 4 - 30 = 1 and index 35 gives 2.
                    Text(
                        text = (day + 1 - daystartwith - days).toString(),
                        modifier = Modifier.padding(5.dp).align(Alignment.Center),
                        color = Color(
                            parseColor("#d1cfcf")
                        ),
                        textAlign = TextAlign.Center,
                        fontSize = utils.default_fontSize.getNonScaledSp(),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
    }

}
