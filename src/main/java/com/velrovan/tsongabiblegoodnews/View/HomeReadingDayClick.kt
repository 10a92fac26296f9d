/*
 * Steps back to the previous entry of a reading plan's activity list. It moves the shared index
 * back, updates the day-task counter, read-mark colour, current day, book and chapter, then
 * scrolls the verse list in a coroutine. On each click it may also call intersitial, limited by a
 * timestamp saved under AD_KEY.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.readingplans.currentday
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 */
class HomeReadingDayClick(
    var readplanPlandetailsViewmodelObj:readingplanactivity_viewmodel,
    var versereader: List<planday_activity>,
    var markasreadcolor: MutableState<Color>,
    var readingplansDaysdetailsAndStatusViewmodelObj: readingplans_daysdetails_and_status_viewmodel,
    var verModel: verse_viewModel,
    var scope: CoroutineScope,
    var mainActivity: MainActivity,
    var loadinDialogAds: MutableState<Boolean>,
    var pagerStateforlazycolumn: LazyListState
) : () -> Unit {
    override fun invoke() {
        // At index 0 there is no earlier entry, so the navigation is skipped, but the timestamp
        // check below still runs.
        if (indexvalue.value != 0) {
            indexvalue.value -= 1

            // At 1 the counter wraps to the number of activity entries for the newly selected day;
            // for example, stepping from index 3 to 2, where that day has 4 entries, sets it to 4.
            // Otherwise it just counts down.
            if (dayTaskIncreament.value == 1) {
                dayTaskIncreament.value = readplanPlandetailsViewmodelObj.getParticularPlanactivityandParticularday(
                    planId,
                    if (versereader.isEmpty()) 0 else versereader[indexvalue.value].day
                ).size
            } else {
                dayTaskIncreament.value -= 1

            }
            // Green when this day, book, chapter and verse range is recorded as read for the plan,
            // white otherwise.
            markasreadcolor.value = if (readingplansDaysdetailsAndStatusViewmodelObj.checkIftheVerseisRead(
                    planId, versereader[indexvalue.value].day, versereader[indexvalue.value].booknum, versereader[indexvalue.value].chapternum, versereader[indexvalue.value].versenum
                )
            ) Color.Green else Color.White
            currentday = versereader[indexvalue.value].day
            // Collects the target chapter's verse numbers so scrollToVerse can check the first
            // verse exists before scrolling.
            val list = arrayListOf<Int>()
            verModel.getparticularChaperversecount(
                versereader[indexvalue.value].booknum.toInt(),
                versereader[indexvalue.value].chapternum.toInt()
            ).forEach {
                list.add(it.verse_num)
            }
            utils.booknum.value = versereader[indexvalue.value].booknum.toInt()
            chapernum.value = versereader[indexvalue.value].chapternum.toInt()
            // animateScrollToItem suspends, so the scroll runs in the supplied CoroutineScope
            // instead of inside the click call.
            scope.launch {
                scrollToVerse(versereader, pagerStateforlazycolumn, list)
            }
        }



        // A stored 0 means no time is saved yet, so intersitial runs at once and the current time
        // in milliseconds is stored.
        if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
            intersitial(mainActivity, loadinDialogAds)
            utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
        } else {
            val diff = getDuration(
                Calendar.getInstance().timeInMillis,
                utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
            )
            // Otherwise intersitial runs only when getDuration of now and the saved time reaches
            // the Intertial string resource as an integer, and saving the new time restarts that
            // interval.
            if (diff >= mainActivity.getString(R.string.Intertial).toInt()) {
                intersitial(mainActivity, loadinDialogAds)
                utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)

            }
        }
    }
}
