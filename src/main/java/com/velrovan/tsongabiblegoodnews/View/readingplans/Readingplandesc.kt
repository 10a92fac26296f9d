/*
 * Holds top-level state shared by the reading plan screens, such as plan timestamps, the current
 * book, chapter, day and verse, related plan lists and dialog flags, then shows the plan
 * description screen inside a share wrapper. The MutableState fields cause any composable that
 * reads them to recompose when they change, while the plain vars do not.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.Data
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.CustomShare
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import java.util.Calendar

//variable to pass value in this is set
lateinit var getplandayactivity_details_obj: List<planday_activity>

/**
 * Both timestamps are set to the current time only once, when this file's top-level state first
 * loads, and keep that value until code assigns them.
 */
var update_timepstamp: Long = Calendar.getInstance().timeInMillis
var reminderTimeStamp: Long = Calendar.getInstance().timeInMillis
var booknum: Int = 0
var chapternum: Int = 0
var currentday: Int = 0
var relatedplanonetime: Int = 0
var ApiOneTimeRun: Int = 0
var onetimevalueassignforday: Int = 0
var versenum: String = ""
var versereaderindex: Int = 0
var openalert: MutableState<Boolean> = mutableStateOf(false)
private var contentState = mutableStateOf("")
/**
 * Reads and writes go through contentState, so a plain assignment such as content = "x" still
 * recomposes the composables that read it.
 */
var content: String
    get() = contentState.value
    set(value) {
        contentState.value = value
    }
/**
 * Both lists start empty and are shared mutable lists, so every screen sees the same entries.
 */
var relatedplanslist: ArrayList<String> = arrayListOf()
var relatedplansapi: ArrayList<Data> = arrayListOf()
var hourvalue: MutableState<Int> = mutableStateOf(0)
var minitesvalue: MutableState<Int> = mutableStateOf(0)
var notificationdesign: MutableState<Boolean> = mutableStateOf(false)
var beforestartplanpopup: MutableState<Boolean> = mutableStateOf(false)

@Composable
fun readingplandesc(mainActivity: MainActivity, navController: NavHostController) {
    // The description UI is passed as the content lambda, together with the shared bitmaptest and
    // contenttest values and the activity.
    CustomShare(bitmaptest, "", contenttest, {

        readingplandescUI(mainActivity, navController)
    }, mainActivity)
}
