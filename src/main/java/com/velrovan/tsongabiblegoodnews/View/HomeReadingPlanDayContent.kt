/*
 * Draws the header row for the current reading-plan day: a back button at the left, a centred day
 * label, and a forward or completed button at the right. The position comes from the shared values
 * dayTaskIncreament, a 1-based count shown as "n of size", and indexvalue, an index into
 * versereader and daylist. Each click handler object receives the lists, view models, coroutine
 * scope, mark-as-read colour, loading-dialog flag and list state, so what a click changes is
 * decided there.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Takes the entries to read and the day's entries, plus the state holders and view models that are
 * passed on to the two button handlers.
 */
@Composable
fun HomeDayContent(
    activity: MainActivity,
    versereader: List<planday_activity>,
    daylist: List<planday_activity>,
    readPlanDetails_Viewmodel: readingplanactivity_viewmodel,
    markasread_color: MutableState<Color>,
    daysDetails_and_Status_viewmodel: readingplans_daysdetails_and_status_viewmodel,
    verse_model: verse_viewModel,
    scope: CoroutineScope,
    loadingdialog_ads: MutableState<Boolean>,
    pagerstate_forlazycolumn: LazyListState,
    navController: NavController,
) {
    // Box lets the three children be aligned independently to start, centre and end of one
    // full-width row.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The previous-day button is shown while an earlier entry exists
        if (dayTaskIncreament.value != 1 || indexvalue.value != 0) {
            // A new HomeReadingDayClick is built from the current arguments on each composition
            // and used directly as the click lambda.
            IconButton(
                onClick = HomeReadingDayClick(
                    readPlanDetails_Viewmodel,
                    versereader,
                    markasread_color,
                    daysDetails_and_Status_viewmodel,
                    verse_model,
                    scope,
                    activity,
                    loadingdialog_ads,
                    pagerstate_forlazycolumn,
                ),
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.sharp_arrow_back_24),
                    contentDescription = stringResource(R.string.description_back_button),
                    tint = MaterialTheme.colors.primary,
                    modifier = Modifier.size(50.dp)
                )
            }
        }

        // With an empty versereader the day falls back to "1"; otherwise indexvalue must be a
        // valid index. Example: day field 3, count 2, daylist size 5 gives the day string followed
        // by "3 (2 of 5) ".
        Text(
            text = activity.getString(R.string.day) + " " + (if (versereader.isEmpty()) "1" else versereader[indexvalue.value.toInt()].day.toString()) + " (" + dayTaskIncreament.value + " of " + daylist.size + ") ",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = getNonScaledSp(18),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(
                Font(R.font.regular), // normal weight
            )
        )

        // ReadingPlanVerseAction also gets the NavController, so this button can leave the screen
        // as well as step forward.
        IconButton(
            onClick = ReadingPlanVerseAction(
                versereader,
                daylist,
                daysDetails_and_Status_viewmodel,
                navController,
                markasread_color,
                verse_model,
                scope,
                readPlanDetails_Viewmodel,
                activity,
                loadingdialog_ads,
                pagerstate_forlazycolumn,
            ),
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            // A day counts as read when every reading of it is marked as read.
            when (daysDetails_and_Status_viewmodel.checkifThedayAllActivitysAreMarked(planId,           // whether the current day is marked as read
                daylist[indexvalue.value.toDouble().toInt()].day.toString()).size == daylist.size) {

                // Not every entry is marked: always a forward arrow, made by rotating the back
                // drawable 180 degrees. daylist must be non-empty here because it is indexed
                // without a check.
                false -> {
                    Icon(
                        painter = painterResource(id = R.drawable.sharp_arrow_back_24),
                        contentDescription = stringResource(R.string.description_next_button),
                        tint = MaterialTheme.colors.primary,
                        modifier = Modifier
                            .rotate(180f)
                            .size(50.dp)
                    )
                }

                else -> {
                    // All entries are marked: the arrow stays until the count reaches
                    // daylist.size, then a check icon replaces it. Example with size 4: counts 1
                    // to 3 show the arrow, count 4 shows the check.
                    val icon = if (dayTaskIncreament.value != daylist.size) {
                        painterResource(id = R.drawable.sharp_arrow_back_24)
                    } else {
                        painterResource(id = R.drawable.ic_check_icon)
                    }

                    // The description follows the same count test so screen readers announce
                    // "completed" only with the check icon.
                    val description = if (dayTaskIncreament.value != daylist.size) {
                        stringResource(R.string.description_next_button)
                    } else {
                        stringResource(R.string.description_completed)
                    }

                    // Only the arrow is rotated; the check icon is drawn upright at the same size.
                    val modifier = if (dayTaskIncreament.value != daylist.size) {
                        Modifier
                            .rotate(180f)
                            .size(50.dp)
                    } else {
                        Modifier.size(50.dp)
                    }

                    Icon(
                        painter = icon,
                        contentDescription = description,
                        tint = MaterialTheme.colors.primary,
                        modifier = modifier
                    )
                }

            }
        }
    }

}
