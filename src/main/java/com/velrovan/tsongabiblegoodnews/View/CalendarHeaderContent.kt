/*
 * Draws the calendar header as one full-size row with two rounded, light-grey pills: the month
 * name on the left and the festival year on the right. The month comes from the shared `month`
 * value. The year is read from the MutableState inside the `festivalYear` reference, which
 * NextMonthAction and PreviousMonthAction overwrite on each month change, so the year pill follows
 * navigation. The class keeps no state of its own; calling the instance emits the header.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

/**
 * Header row of the calendar showing the current month and the festival year.
 *
 * @param festivalYear shared reference to the displayed year state.
 */
internal class CalendarHeaderContent(
    private val festivalYear: Ref.ObjectRef<MutableState<Int>>,
) {
    @Composable
    operator fun invoke() {
                    // SpaceEvenly splits the leftover width into equal gaps around all three
                    // children, the Spacer included, so the two pills stay centred as a group.
                    Row(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color(parseColor("#F3F3F3")))
                        ) {
                            // The spaces around the month name widen the pill a little beyond its
                            // 5.dp padding.
                            Text(
                                text = " $month ",
                                modifier = Modifier
                                    .padding(5.dp)
                                    .align(Alignment.Center)
                                    .background(Color(parseColor("#F3F3F3")))
                                    .clickable { },
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(
                                    Font(R.font.regular)
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                        // Padding on every side makes this Spacer 10.dp wide (5 + 5), a fixed gap
                        // between the pills on top of the even spacing.
                        Spacer(modifier = Modifier.padding(5.dp))
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color(parseColor("#F3F3F3")))
                        ) {
                            // Reading `.value` during composition subscribes this text to the year
                            // state, so a write from either month action redraws it. Dereferencing
                            // `element` on each read also picks up a state object that has been
                            // replaced.
                            Text(
                                text = " ${festivalYear.element.value} ",
                                modifier = Modifier
                                    .padding(5.dp)
                                    .align(Alignment.Center)
                                    .clickable { },
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(
                                    Font(R.font.regular)
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
    }
}
