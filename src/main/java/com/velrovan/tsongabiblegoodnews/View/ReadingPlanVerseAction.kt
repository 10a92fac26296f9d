/*
 * Handles the advance tap on the reading-plan verse screen, walking through the plan's entry list
 * and recording progress. A tap before the last entry either steps the shared index and day-task
 * counter to the next entry, refreshes the mark-as-read colour, book and chapter state and scrolls
 * to that entry's verses, or, once the day's tasks are exhausted, marks the whole day read and
 * navigates to the plan description. A tap on the last entry marks the day read and checks whether
 * the plan is finished, stamping completion and clearing its reminders, or otherwise navigates
 * back. Every tap then runs the interstitial throttle, which keeps the last ad time under AD_KEY.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.view.readingplans.currentday
import com.velrovan.tsongabiblegoodnews.view.readingplans.removeAlarm
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.AD_KEY
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a click lambda is expected; position
 * state such as indexvalue, dayTaskIncreament, planId and currentday is shared top-level state
 * that this class reads and mutates rather than owns.
 */
class ReadingPlanVerseAction(
    private val versereader: List<planday_activity>,
    private val getdataby_daybase: List<planday_activity>,
    private val readingplansDaysdetailsViewmodel: readingplans_daysdetails_and_status_viewmodel,
    private val navController: NavController,
    private val markasreadcolor: MutableState<Color>,
    private val verModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val readplanPlandetailsViewmodel: readingplanactivity_viewmodel,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: MutableState<Boolean>,
    private val pagerStateforlazycolumn: LazyListState,
) : () -> Unit {

    /**
     * Calling the object and calling onClick behave identically.
     */
    override fun invoke() = onClick()

    fun onClick() {
                                            // With five entries, indexes 0 through 3 take this
                                            // branch and index 4, the last, takes the else branch;
                                            // an empty versereader gives a bound of -1, so a
                                            // non-negative index always falls to the else branch.
                                            if (indexvalue.value < versereader.size - 1) {

                                                // All tasks of the current day are done: mark them read and open the plan description
                                                if (dayTaskIncreament.value == getdataby_daybase!!.size) {

                                                    // Each entry of the day list is written with the
                                                    // shared planId and its own day, book, chapter and
                                                    // verse strings, so the day is recorded as a whole.
                                                    for (i in 0 until getdataby_daybase!!.size) {

                                                        readingplansDaysdetailsViewmodel!!.updateReadActivity(
                                                            planId,
                                                            getdataby_daybase!![i]!!.day,
                                                            getdataby_daybase!![i]!!.booknum,
                                                            getdataby_daybase!![i]!!.chapternum,
                                                            getdataby_daybase!![i]!!.versenum)

                                                    }

                                                    // indexvalue and dayTaskIncreament are left
                                                    // unchanged on this path.
                                                    navController.navigate(Screen.readingplansdesc.route)


                                                } else {


                                                    // Both counters advance before any lookup, so every
                                                    // read below uses the new entry; the bound check
                                                    // above guarantees the incremented index is still
                                                    // inside versereader. Green marks an entry already
                                                    // recorded as read for this plan, white one that is
                                                    // not.
                                                    dayTaskIncreament.value++
                                                    indexvalue.value++
                                                    markasreadcolor.value =
                                                        if (readingplansDaysdetailsViewmodel!!.checkIftheVerseisRead(
                                                                planId,
                                                                versereader[indexvalue.value].day,
                                                                versereader[indexvalue.value].booknum,
                                                                versereader[indexvalue.value].chapternum,
                                                                versereader[indexvalue.value].versenum

                                                            )
                                                        ) Color.Green else Color.White// Update the color state
                                                    markasreadcolor.value =
                                                        if (readingplansDaysdetailsViewmodel!!.checkIftheVerseisRead(
                                                                planId,
                                                                versereader[indexvalue.value].day,
                                                                versereader[indexvalue.value].booknum,
                                                                versereader[indexvalue.value].chapternum,
                                                                       versereader[indexvalue.value].versenum
                                                            )
                                                        ) Color.Green else Color.White// Update the color state
                                                    // Keeps the shared currentday in step with the entry
                                                    // now shown.
                                                    currentday = versereader[indexvalue.value].day

                                                // Loads the verse rows of the new entry's book and
                                                // chapter and keeps only their verse numbers; the
                                                // book and chapter fields are strings, and
                                                // Integer.parseInt throws NumberFormatException if
                                                // either is not numeric.
                                                val versereaderesponse =
                                                    verModel.getparticularChaperversecount(Integer.parseInt(versereader[indexvalue.value].booknum),
                                                        Integer.parseInt(versereader[indexvalue.value].chapternum)
                                                    ).map { it.verse_num }


                                                    // Book and chapter are published to shared state
                                                    // before the scroll is launched, so the screen
                                                    // targets the new chapter when scrolling.
                                                    booknum.value =
                                                        Integer.parseInt(versereader[indexvalue.value].booknum)
                                                    chapernum.value =
                                                        Integer.parseInt(versereader[indexvalue.value].chapternum)


                                                    // versenum may be one verse or a range: "5-9" splits
                                                    // into ["5", "9"], while "7" yields the single
                                                    // element ["7"].
                                                    val haghilight_verse =
                                                        versereader[indexvalue.value].versenum.split(
                                                            "-"
                                                        )





                                                    // Scrolling a LazyListState suspends, so it runs in
                                                    // the supplied scope and onClick returns before the
                                                    // scroll finishes.
                                                    scope.launch() {
                                                        // The verse numbers are copied into an ArrayList and
                                                        // handed over with the split range.
                                                        scrollToSplitVerse(
                                                            pagerStateforlazycolumn = pagerStateforlazycolumn,
                                                            versereader = versereader!!,
                                                            getversefrombookandchapter = ArrayList(versereaderesponse),
                                                            versesplite = haghilight_verse
                                                        )
                                                    }


                                                }


                                            }
                                            else{

                                                // Last entry reached: every task of the current day
                                                // is marked read before the plan is checked for
                                                // completion.
                                                for (iv in 0 until getdataby_daybase.size) {

                                                    readingplansDaysdetailsViewmodel.updateReadActivity(
                                                        planId,
                                                        getdataby_daybase!![iv]!!.day,
                                                        getdataby_daybase!![iv]!!.booknum,
                                                        getdataby_daybase!![iv]!!.chapternum,
                                                        getdataby_daybase!![iv]!!.versenum
                                                    )

                                                }


                                                // The plan counts as finished when the rows from
                                                // checkiftheAllplansAreCompleted match the plan's
                                                // day activities in number; 30 against 30 takes this
                                                // branch, 29 against 30 does not.
                                                if(readingplansDaysdetailsViewmodel!!.checkiftheAllplansAreCompleted(planId).size == readplanPlandetailsViewmodel!!.getplandayactivity_details(planId).size){



                                                    if(readingplansDaysdetailsViewmodel!!.checkiftheAllplansAreCompleted(planId).size == readplanPlandetailsViewmodel!!.getplandayactivity_details(planId).size){
                                                        // Completion time is the current wall-clock time in
                                                        // milliseconds since the epoch.
                                                        val  timestamp = Calendar.getInstance().timeInMillis
                                                        readingplansDaysdetailsViewmodel.updatetoCompleteReading(planId,timestamp)
                                                        // The reminder view model is obtained from the
                                                        // activity's ViewModelProvider; for each id tied to
                                                        // the plan the alarm is cancelled through
                                                        // removeAlarm before its stored record is deleted.
                                                        ViewModelProvider(mainActivity)[readingplan_reminder_viewmodel::class.java].let { r -> r.getidsfortheplans(planId).forEach { removeAlarm(it, mainActivity); r.deletereadingplandata(it) } }
                                                    }

                                                      // These flags are set for the finished plan; this
                                                      // branch does not navigate.
                                                      plancompleted_all_home.value = true
                                                    adchanger.value = false




                                                }
                                                else {



                                                    if (readingplansDaysdetailsViewmodel!!.checkiftheAllplansAreCompleted(
                                                            planId
                                                        ).size == readplanPlandetailsViewmodel!!.getplandayactivity_details(
                                                            planId
                                                        ).size
                                                    ) {
                                                        val timestamp =
                                                            Calendar.getInstance().timeInMillis
                                                        readingplansDaysdetailsViewmodel.updatetoCompleteReading(
                                                            planId,
                                                            timestamp
                                                        )
                                                    }

                                                    // Unfinished plan: return to the plan description
                                                    // screen.
                                                    navController.navigate(Screen.readingplansdesc.route)
                                                }

                                            }

                                            // Show an interstitial the first time or once the configured interval has passed
                 if (sharedHelper.getLong(mainActivity, AD_KEY) == 0L) {
                     // A stored 0L is treated as no previous ad, so the interstitial is shown and
                     // the current time recorded.
                     intersitial(mainActivity = mainActivity,loadinDialogAds)
                     sharedHelper.putLong(mainActivity, AD_KEY, Calendar.getInstance().timeInMillis)
                 } else {
                     // The elapsed time is compared with the integer held in the Intertial string
                     // resource; Integer.parseInt throws if that resource is not a plain integer.
                     val time_diff = getDuration(Calendar.getInstance().timeInMillis, sharedHelper.getLong(mainActivity, AD_KEY))
                     if (time_diff >= Integer.parseInt(mainActivity!!.getString(R.string.Intertial))) {
                          intersitial(mainActivity = mainActivity,loadinDialogAds)

                         // The timestamp is reset only when an ad is shown, so taps inside the
                         // interval do not push the next ad further away.
                         sharedHelper.putLong(mainActivity, AD_KEY, Calendar.getInstance().timeInMillis)

                     }
                 }



                                        }
}
