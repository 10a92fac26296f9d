/*
 * Toggles the read state of the plan-day activity that indexvalue points to, then checks whether
 * the whole plan is finished. The view model reports the current state and stores the flipped one,
 * and the shared markAsReadColor follows it: green for read, white for unread. When the list from
 * checkiftheAllplansAreCompleted is as long as the plan's activity list, the handler records the
 * completion time, removes the plan's reminders and shows a toast.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.view.readingplans.removeAlarm
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.util.Calendar

class MarkAsReadClick(
    val daysDetailsViewModel: readingplans_daysdetails_and_status_viewmodel,
    val verseReader: List<planday_activity>,
    val markAsReadColor: MutableState<Color>,
    val readPlanDetailsViewModel: readingplanactivity_viewmodel,
    val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // indexvalue must point inside verseReader, because an out-of-range index throws before
        // anything is stored.
        if (daysDetailsViewModel.checkIftheVerseisRead(
                planId,
                verseReader[indexvalue.value].day,
                verseReader[indexvalue.value].booknum,
                verseReader[indexvalue.value].chapternum,
                verseReader[indexvalue.value].versenum,
            )
        ) {
            daysDetailsViewModel.updateUnReadActivity(
                planId,
                verseReader[indexvalue.value].day,
                verseReader[indexvalue.value].booknum,
                verseReader[indexvalue.value].chapternum,
                verseReader[indexvalue.value].versenum,
            )
            markAsReadColor.value = Color.White
        } else {
            daysDetailsViewModel.updateReadActivity(
                planId,
                verseReader[indexvalue.value].day,
                verseReader[indexvalue.value].booknum,
                verseReader[indexvalue.value].chapternum,
                verseReader[indexvalue.value].versenum,
            )
            markAsReadColor.value = Color.Green
        }
        // This check runs after the toggle so that the entry just marked counts. For example, with
        // 29 of 30 entries done, marking the 30th gives 30 == 30 and enters this branch.
        if (daysDetailsViewModel.checkiftheAllplansAreCompleted(planId).size ==
            readPlanDetailsViewModel.getplandayactivity_details(planId).size
        ) {
            plancompleted_all_home.value = true
            adchanger.value =false
            val currentTime = Calendar.getInstance().timeInMillis
            daysDetailsViewModel.updatetoCompleteReading(planId, currentTime)
            // Each reminder id for the plan has removeAlarm called on it before
            // deletereadingplandata.
            ViewModelProvider(mainActivity)[readingplan_reminder_viewmodel::class.java].let { r -> r.getidsfortheplans(planId).forEach { removeAlarm(it, mainActivity); r.deletereadingplandata(it) } }
            Toast.makeText(
                mainActivity,
                mainActivity.getString(R.string.plan_completed),
                Toast.LENGTH_SHORT
            ).show()
            markAsReadColor.value = Color.Green
        }

    }
}
