/*
 * Provides the mark-as-read handler as an object of type () -> Unit. Each call looks up the entry
 * at indexvalue in versereader and flips its read state in the view model under the global planId.
 * It then recolours the button. It compares the number of read entries with the number of day
 * entries in the plan. When the counts are equal, it records the completion time, cancels and
 * deletes the plan's reminders, shows a toast and navigates to the plan description.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.util.Calendar

/**
 * Mark-as-read button of the plan reading screen: toggles the read state of the entry at
 * indexvalue; once every reading of the plan is read the plan is completed and the plan
 * description opens again.
 */
class VersedisplayMarkReadClick(
    private val readingplansViewmodel: readingplans_daysdetails_and_status_viewmodel,
    private val versereader: List<planday_activity>,
    private val indexvalue: MutableState<Int>,
    private val markasreadcolor: MutableState<Color>,
    private val planDetailsViewmodel: readingplanactivity_viewmodel,
    private val activity: MainActivity,
    private val controller: NavHostController
) : () -> Unit {
    /**
     * The view model calls use the top-level planId rather than a value from the entry, so planId
     * must be the plan whose entries are in versereader.
     */
    override fun invoke() {
        // indexvalue.value must be a valid index into versereader, or the lookup throws.
        val entry = versereader[indexvalue.value]
        // Example: tapping an entry that is already read marks it unread and turns the button
        // white; a second tap marks it read again and turns it green.
        if (readingplansViewmodel.checkIftheVerseisRead(planId, entry.day, entry.booknum, entry.chapternum, entry.versenum)) {
            readingplansViewmodel.updateUnReadActivity(planId, entry.day, entry.booknum, entry.chapternum, entry.versenum)
            markasreadcolor.value = Color.White
        } else {
            readingplansViewmodel.updateReadActivity(planId, entry.day, entry.booknum, entry.chapternum, entry.versenum)
            markasreadcolor.value = Color.Green
        }
        // The check runs after every toggle, unmarks included. Example: in a plan with 30 entries,
        // reading the 30th makes both sizes 30, and the plan completes.
        if (readingplansViewmodel.checkiftheAllplansAreCompleted(planId).size ==
            planDetailsViewmodel.getplandayactivity_details(planId).size
        ) {
            // The completion time is stored in milliseconds since the epoch; the completed plans
            // screen later formats it as a date.
            readingplansViewmodel.updatetoCompleteReading(planId, Calendar.getInstance().timeInMillis)
            // For each reminder id of the plan, the alarm is cancelled first and the stored
            // reminder row is deleted after it.
            ViewModelProvider(activity)[readingplan_reminder_viewmodel::class.java].let { r -> r.getidsfortheplans(planId).forEach { removeAlarm(it, activity); r.deletereadingplandata(it) } }
            Toast.makeText(activity, activity.getString(R.string.plan_completed), Toast.LENGTH_SHORT).show()
            // Navigating to the description happens only on completion; an ordinary toggle leaves
            // the reading screen in place.
            controller.navigate(Screen.readingplansdesc.route)
        }
    }
}
