/*
 * Renders a reading plan's detail screen in Compose and keeps its reading progress, reminders and
 * start or end status in step with the reading-plan view models. A day selector row drives
 * `clickindex`: 0 shows the description, publisher and related plans, while 1..N shows that day's
 * readings with per-verse checkboxes. `startplan` gates the reminder bell, the checkboxes and
 * opening a verse, and it flips when the plan is started, ended or completed. Counters such as
 * `onetimevalueassignforday`, `relatedplanonetime` and `ApiOneTimeRun` stop composition-time
 * loading from repeating on every recomposition, and the back handler resets two of them. The
 * reminder popup's time picker writes one reminder row and one alarm per plan day, and ending or
 * completing the plan removes them again.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.app.TimePickerDialog
import android.graphics.Color.parseColor
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TimePicker
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.ui.theme.fer
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.SimpleAlertDialogForNotificationPermissition
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.chapernum
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customProgressBar
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.dayTaskIncreament
import com.velrovan.tsongabiblegoodnews.view.indexvalue
import com.velrovan.tsongabiblegoodnews.view.markusReadRefreshStop
import com.velrovan.tsongabiblegoodnews.view.onboardingLoader
import com.velrovan.tsongabiblegoodnews.view.plancompleted_all
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readplan_planDetails_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Builds the whole screen from shared view models and outside plan variables, such as `planId`,
 * `plandayCount`, `planName` and `planSiteLink`. Overlays are emitted after the main Box: the
 * beginner dialog, the web view, the end-plan confirmation, the reminder popup and the completion
 * dialog. Much of the database work sits directly in the body, so it runs again on each
 * recomposition. Flags such as `onetimevalueassignforday` keep the one-shot parts from repeating.
 */
@Composable
fun readingplandescUI(mainActivity: MainActivity, navController: NavHostController) {
    val webviewanimation = remember {
        // Both the current and the target state start false, so the web overlay is hidden on entry
        // without playing an animation. Tapping the publisher link toggles `targetState` to slide
        // the overlay in. Both the toolbar arrow and `BackHandler` set it back to false, and
        // `BackHandler` reads `currentState` to decide whether back should close the overlay
        // first.
        MutableTransitionState(false).apply { targetState = false }
    }
    val bibleVM = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    // Holds the page-load percentage, from 0 to 100, reported by the WebChromeClient. The progress
    // bar stays visible until this reaches exactly 100. Each link tap resets it to 0 so the bar
    // shows again for the new load.
    val webviewProgressState = remember { mutableStateOf(0) }
    var context = mainActivity

    // Works out the accent colour as an ARGB int. Dark mode always gives black. Otherwise the
    // saved theme string is parsed, and `#3e54af` is used when no theme string is stored. The
    // selected day card, the checkboxes, the toolbar and the dialog icons all take this colour.
    val color =
        if (utils.sharedHelper.getBoolean(
                context,
                utils.dark
            )
        ) {
            parseColor("#000000")
        } else {
            if (utils.sharedHelper.getString(
                    context,
                    utils.theme
                ).isNullOrEmpty()
            ) {
                parseColor("#3e54af")
            } else {
                parseColor(
                    utils.sharedHelper.getString(
                        context,
                        utils.theme
                    )
                )
            }
        }

    val entityViewmodel =
        ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)

    // Set only by the bell button when the system reports notifications disabled for the app. It
    // is passed to `SimpleAlertDialogForNotificationPermissition` further down, so the reminder
    // popup never opens until notifications are enabled.
    val notificationpermisstionopen = remember { mutableStateOf(false) }

    // Shows the reminder popup when true. The time picker callback sets it back to false after
    // each confirmed time, and the popup's round close button does the same.
    val alarmpopup = remember { mutableStateOf(false) }

    // Every view model comes from `ViewModelProvider(mainActivity)`, so each one is scoped to the
    // activity. Other screens that ask the same activity get the same instances, and the instances
    // survive this composable leaving and re-entering.
    val readplanPlandetailsViewmodel: readingplanactivity_viewmodel =
        ViewModelProvider(mainActivity).get(readingplanactivity_viewmodel::class.java)
    val readplanreminderviewmodel: readingplan_reminder_viewmodel =
        ViewModelProvider(mainActivity).get(readingplan_reminder_viewmodel::class.java)
    val readingplansDaysdetailsViewmodel: readingplans_daysdetails_and_status_viewmodel =
        ViewModelProvider(mainActivity).get(readingplans_daysdetails_and_status_viewmodel::class.java)
    val readplanDetailsViewmodel: readplan_planDetails_viewmodel =
        ViewModelProvider(mainActivity).get(readplan_planDetails_viewmodel::class.java)
    // Because this call sits in the composable body rather than in an effect, it runs again on
    // every recomposition of the screen.
    readingplansDaysdetailsViewmodel.getActiviePlanDetails()// from the db we make all the active plans

    // initilizing timepickerdialog
    val dialog = TimePickerDialog(
        context,
        { _: TimePicker, hour: Int, minute: Int ->

            val calendar: Calendar = Calendar.getInstance()
            // Runs when the user confirms a time in the picker. Each reminder below is built from
            // a fresh Calendar with only the hour and minute replaced, so the seconds and
            // milliseconds keep the values they had when the picker was confirmed.
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Takes the first branch only when this plan has no stored reminders and
            // `plandayCount` is all digits. That branch creates brand-new rows. The else branch
            // reschedules an existing set by reusing its ids. When the count is not numeric, the
            // else branch runs but its own digit check skips the loop, so nothing is scheduled.
            if (!readplanreminderviewmodel.checkiftheplanidisThere(planId) && TextUtils.isDigitsOnly(
                    plandayCount
                )
            ) {
                // Makes one reminder per plan day. For example, with a count of "3" and 07:30
                // picked, the loop creates rows for day "0" today at 07:30, day "1" tomorrow at
                // 07:30 and day "2" the day after. Day 0 stays on today's date even if 07:30 has
                // already passed.
                for (i in 0 until plandayCount.toInt()) {
                    val calender = Calendar.getInstance()
                    // Skips the date shift for the first day, so day 0 keeps today's date, and
                    // moves each later day forward by i calendar days.
                    if (i > 0) {
                        calender.add(Calendar.DATE, i)
                    }
                    calender.set(Calendar.HOUR_OF_DAY, hour)
                    calender.set(Calendar.MINUTE, minute)
                    // `reminderTimeStamp` is written before the entity and the alarm are built, so
                    // the stored row and the alarm passed to `setAlarm` carry the same
                    // epoch-millisecond time.
                    reminderTimeStamp = calender.timeInMillis
                    val id = (Date().time / 1000 - reminderTimeStamp).toInt()

                    // The loop index goes in as text, so the first day is "0". The trigger time is
                    // `calender.timeInMillis`, the same value just stored in `reminderTimeStamp`,
                    // and the fixed `false` is the same for each new row.
                    val reminderEntity = readingplan_reminder_Entity(
                        id,
                        planId,
                        planName,
                        planPublisherDetails,
                        i.toString(),
                        plandayCount,
                        calender.timeInMillis,
                        false,
                        categoryId,
                        category_name,
                        plandayCount,
                        planImage,
                        planPublisherDetails,
                        planPublisherName,
                        planSiteLink
                    )
                    // The row is inserted before its alarm is set. Because both use
                    // `reminderEntity`, the stored row and the scheduled alarm share one id.
                    readplanreminderviewmodel.insertreadingplanreminderEntity(
                        reminderEntity
                    )

                    // Schedules the alarm for this day's row at the timestamp computed above.
                    // `removeAlarm` is later called with the same ids when reminders are switched
                    // off, the plan is ended, or the plan completes.
                    setAlarm(
                        taskInfo = reminderEntity,
                        mainActivity = mainActivity,
                        reminderTimeStamp = reminderTimeStamp
                    )
                }
            } else {
                // Loads the ids of the reminders already stored for this plan. `planids[i]` pairs
                // each of them by position with day i, so rescheduling keeps each day's existing
                // id instead of making a new one.
                val planids = readplanreminderviewmodel.getidsfortheplans(planId)
                if (TextUtils.isDigitsOnly(plandayCount)) {
                    // Same per-day date arithmetic as the first branch: day 0 is today at the
                    // picked hour and minute, and day i is i days later.
                    for (i in 0 until plandayCount.toInt()) {
                        val calender = Calendar.getInstance()
                        if (i > 0) {
                            calender.add(Calendar.DATE, i)
                        }
                        calender.set(Calendar.HOUR_OF_DAY, hour)
                        calender.set(Calendar.MINUTE, minute)
                        reminderTimeStamp = calender.timeInMillis
                        // Built exactly like the first branch except that the id is the stored
                        // one, so a later `removeAlarm(planids[i])` still addresses this day's
                        // alarm.
                        val reminderEntity = readingplan_reminder_Entity(
                            planids[i],
                            planId,
                            planName,
                            planPublisherDetails,
                            i.toString(),
                            plandayCount,
                            calender.timeInMillis,
                            false,
                            categoryId,
                            category_name,
                            plandayCount,
                            planImage,
                            planPublisherDetails,
                            planPublisherName,
                            planSiteLink
                        )
                        // Inserts the rebuilt row with the reused id, then re-arms its alarm at
                        // the new time below.
                        readplanreminderviewmodel.insertreadingplanreminderEntity(
                            reminderEntity
                        )

                        setAlarm(
                            taskInfo = reminderEntity,
                            mainActivity = mainActivity,
                            reminderTimeStamp = reminderTimeStamp
                        )
                    }
                }
            }
            // Sits outside both branches, so the popup closes after every confirmed time,
            // including the case where the non-numeric count caused nothing to be scheduled.
            alarmpopup.value = false
        },
        hourvalue.value,
        minitesvalue.value,
        false
    )
    // Reads the last worked-on day from the database only once per visit. Setting the flag to 1
    // stops later recompositions from overwriting `currentday`, and the back handler resets the
    // flag to 0 so the next visit reads it again.
    if (onetimevalueassignforday == 0) {
        currentday = readingplansDaysdetailsViewmodel.findLastWorkingPlan(planId)
        onetimevalueassignforday = 1

    }
    // Chooses the first page. A plan that has not been started opens on 0, the description page. A
    // started plan opens on `currentday`, and a stored 0 becomes day 1. For example, a started
    // plan last left on day 4 opens on day 4.
    val clickindex = remember {
        mutableStateOf(
            if (readingplansDaysdetailsViewmodel.checkIfThePlanIsAlreadyStarted(
                    planId
                )
            ) if (currentday == 0) 1 else currentday else 0
        )
    }


    // Reads `clickindex.value`, so the list is fetched again for whichever day is selected. On the
    // description page, index 0, the list is fetched but never drawn.
    val getdataby_daybase =
        readplanPlandetailsViewmodel.getParticularPlanactivityandParticularday(
            planId, clickindex.value
        )
    // Check If there is any uncompleted by daybase day

    var checkIftheAllActivitysofthedayisMarked =
        readingplansDaysdetailsViewmodel.checkifThedayAllActivitysAreMarked(
            planId,
            clickindex.value.toString()
        )

    // Runs on every composition with `relatedplanslist`. `relatedplansState` is seeded from
    // `relatedplansapi` only once, and it is the holder later handed to `relatedplansApi`, whose
    // related-plan cards are drawn from it.
    readplanDetailsViewmodel.readingplanDetailsbyPlanId(relatedplanslist)
    var relatedplansState =
        remember { mutableStateOf(relatedplansapi) }

    val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)

    // Starts scrolled to item 0, the Info button. The auto-advance code scrolls this state to the
    // newly selected day.
    var lazyrowstate = rememberLazyListState(0)


    // `animateScrollToItem` is a suspending call, so the checkbox handler launches it in this
    // scope, which is tied to the screen's composition.
    val coroutineScope = rememberCoroutineScope()
    // If the Plan is already started Or not
    val startplan =
        remember {
            // Seeded once from the database. After that it changes only through the start buttons,
            // the end confirmation or the completion check. It is not read again from the database
            // while the screen stays composed.
            mutableStateOf(
                readingplansDaysdetailsViewmodel.checkIfThePlanIsAlreadyStarted(
                    planId
                )
            )
        }

    // Internet availiability checking

    val internetcheck = remember { mutableStateOf(checkForInternet(context)) }

    // Get The data by single activity list from the sqlite

    getplandayactivity_details_obj =
        readplanPlandetailsViewmodel.getplandayactivity_details(planId)

    // Controls the end-plan confirmation. The completion path sets it false so the confirmation
    // cannot sit on top of the completion dialog.
    val endTestPopup = remember { mutableStateOf(false) }

    // True while plan content is being loaded. The same holder goes to `newvoley` and
    // `onboardingLoader`, and while it stays true the start button shows a small spinner in place
    // of its icon.
    val circularprogresstrue = remember { mutableStateOf(false) }
    // True while a related-plans request is pending. The related section then shows a spinner in
    // place of the cards.
    var relatedplanApicall = remember { mutableStateOf(false) }

    // Fetches the plan's day data from the network only when `ifThePlanisInActive` is false,
    // `ApiOneTimeRun` is still 0 and the device reported a connection on entry. `ApiOneTimeRun`
    // then becomes 1, so recompositions do not fire it again.
    if (!readingplansDaysdetailsViewmodel.ifThePlanisInActive(planId)) {
        if (ApiOneTimeRun == 0 && internetcheck.value) {
            circularprogresstrue.value = true
            // Guards the `toInt()` below, which needs an all-digit count. Only `newvoley` sits
            // inside this check. The counter and flag updates after it run even when the count is
            // not numeric.
            if (TextUtils.isDigitsOnly(plandayCount)) {
                newvoley(
                    mainActivity,
                    planId,
                    plandayCount.toInt(),
                    circularprogresstrue,
                    readplanPlandetailsViewmodel
                )
            }
            ApiOneTimeRun = 1
            relatedplanApicall.value = true
            // Clearing this counter makes the related-plans block just below run in the same pass,
            // so both requests start together.
            relatedplanonetime = 0
        }
    }

    // Calls `relatedplansApi` once and sets the counter to 1 so recompositions skip it. A related
    // plan card tap or the back handler sets the counter to 0 again, which allows the call to run
    // once more.
    if (relatedplanonetime == 0) {
        relatedplanApicall.value = true
        relatedplansApi(mainActivity, planId, relatedplanApicall, relatedplansState)
        relatedplanonetime = 1
    }

    // Gives the header icons extra inset on tablets: 10 dp there, 5 dp on phones.
    val pad = if (utils.isTabDevice(context)) 10.dp else 5.dp

    // Page background: dark mode uses `#454545` and light mode uses white. The bottom bar and the
    // trailing spacer cards use the same pair so they blend with the page.
    val dark =
        if (utils.sharedHelper.getBoolean(context, utils.dark))
            Color(parseColor("#454545")) else Color.White
    // The scrollable Column fills this Box, and the start/end Card is aligned to `BottomCenter` in
    // the same Box. That bar therefore floats over the bottom of the scrolling content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(dark), Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(dark)
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState())
        ) {
            //Top ImageCard

            Card(
                modifier = Modifier
                    .height(if (utils.isTabDevice(context)) 350.dp else 260.dp)
                    .fillMaxWidth(),
                shape = RectangleShape,
                backgroundColor = dark,
                elevation = 10.dp
            ) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Card(
                        modifier = Modifier.fillMaxSize(),
                        shape = RectangleShape,
                        elevation = 10.dp
                    ) {
                    }

                    // Pops this screen from the back stack directly. Unlike the system back
                    // handler, this does not reset the one-time counters or choose a return route.
                    IconButton(
                        onClick = {
                            navController.popBackStack()
                        },
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(
                                start = pad,
                                top = pad
                            )
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = ""
                        )
                    }
                    // The bell exists only for a started plan, so reminders can only be set after
                    // starting.
                    if (startplan.value) {
                        // Checks `NotificationManagerCompat.areNotificationsEnabled` on every tap,
                        // so a permission granted meanwhile takes effect on the next tap without
                        // reopening the screen.
                        IconButton(
                            onClick = {
                                // Reminder settings need the notification permission first
                                if (NotificationManagerCompat.from(mainActivity).areNotificationsEnabled()) {
                                    alarmpopup.value = true
                                } else {
                                    notificationpermisstionopen.value = true
                                }
                            },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(start = 0.dp, top = pad, end = pad)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Notifications,
                                contentDescription = ""
                            )
                        }
                    }
                }
            }
            // Plan categroy which contains the Planname and share button

            Spacer(
                modifier = Modifier
                    .padding(9.dp)
                    .background(dark)
            )
            Text(
                text = planName,
                modifier = Modifier.padding(start = 14.dp, end = 14.dp),
                color = if (utils.sharedHelper.getBoolean(context, utils.dark))
                    Color.White else Color.Black,
                fontSize = (17.nonScaledSp),
                fontWeight = FontWeight.Bold
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(6.dp), Alignment.TopStart
            ) {

                // Shows the count followed by the localised `daysplan` label. For example,
                // `plandayCount` "30" gives "30 " plus that label.
                Text(
                    text = "${plandayCount} ${mainActivity.resources.getString(R.string.daysplan)}",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 8.dp),
                    color = if (utils.sharedHelper.getBoolean(context, utils.dark))
                        Color.White else Color.Black,
                    fontSize = (if (utils.isTabDevice(context)) 19 else 15).nonScaledSp
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = if (utils.sharedHelper.getBoolean(context, utils.dark))
                        Color.White else Color.Black,
                    fontSize = (if (utils.isTabDevice(context)) 19 else 15).nonScaledSp,
                    fontWeight = FontWeight.Light
                )
                // Prepares share content as the plan name, a blank line, and the day count with
                // its label. It clears `bitmaptest` so no image is carried along, then opens the
                // share sheet by setting `customShare.targetState`. The back handler closes that
                // sheet before it leaves the screen.
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd), onClick = {
                    val baseurl = Development().getShareUrl() + "com.velrovan.tsongabiblegoodnews"
                    val reading_planDesc_and_PlanName_and_PLanDayCount =
                        "$planName "
                                .plus("\n \n ")
                                .plus("$plandayCount ${mainActivity.resources.getString(R.string.daysplan)}")
                                .plus(" \n \n ")
                    bitmaptest = null
                    contenttest =
                        reading_planDesc_and_PlanName_and_PLanDayCount
                    customShare.targetState = true
                }) {
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = "",
                        tint = if (utils.sharedHelper.getBoolean(context, utils.dark))
                            Color.White else Color.Black
                    )
                }
            }


            //Day List and plan desc and Related plans
            //Day List
            LazyRow(modifier = Modifier.padding(start = 10.dp), state = lazyrowstate, content = {
                item {
                    // The Info button is item 0 of the row, and it selects the description page.
                    // Because it comes first, day d sits at lazy index d, which is why the
                    // auto-advance can scroll straight to `clickindex.value`.
                    IconButton(onClick = { clickindex.value = 0 }) {
                        Icon(imageVector = Icons.Default.Info, contentDescription = "")
                    }
                }
                if (!plandayCount.isNullOrEmpty() && TextUtils.isDigitsOnly(plandayCount)) {
                    // `TextUtils.isDigitsOnly` returns true for an empty string, so the separate
                    // emptiness check is what keeps `toInt()` from running on "". A count of "7"
                    // makes cards labelled 1 to 7.
                    items(plandayCount.toInt()) { index ->
                        val day = index + 1
                        // Tapping a card selects that day. The card matching `clickindex` gets the
                        // accent colour and every other card is light grey.
                        Card(
                            modifier = Modifier
                                .padding(5.dp)
                                .clickable { clickindex.value = day },
                            shape = RoundedCornerShape(7.dp),
                            backgroundColor = if (clickindex.value == day) Color(color) else Color.LightGray
                        ) {
                            Text(
                                text = day.toString(),
                                modifier = Modifier.padding(10.dp),
                                color = Color.White
                            )
                        }

                    }
                }
            })

            Spacer(modifier = Modifier.padding(10.dp))
            // Index 0 shows the description, publisher and related plans. Any other index shows
            // that day's reading list.
            if (clickindex.value == 0) {
                // Desc
                val desc = planDesc ?: ""
                Text(
                    text = desc,
                    modifier = Modifier
                        .padding(start = 17.dp, end = 17.dp)
                        .fillMaxWidth(),
                    color =
                    if (utils.sharedHelper.getBoolean(context, utils.dark))
                        Color.White else Color.Black,
                    fontSize = (if (utils.isTabDevice(context)) 20 else 17).nonScaledSp,
                    textAlign = TextAlign.Justify
                )

                //About Publisher and Publisher Site Link

                Spacer(modifier = Modifier.padding(18.dp))
                // Builds the publisher link as an AnnotatedString. The builder starts empty, so
                // `startIndex` is 0 and `endIndex` is the link length: a 24-character link is
                // styled and annotated over 0..24. The "URL" annotation holds the link text
                // itself.
                var publisherLinkvalue = AnnotatedString.Builder()
                val startIndex = publisherLinkvalue.length
                val _linkText = planSiteLink
                val endIndex = startIndex + _linkText.length
                publisherLinkvalue.append(_linkText)
                publisherLinkvalue.addStyle(
                    style = SpanStyle(
                        color = Color(0xFF64B5F6),
                        fontSize = 18.nonScaledSp,
                        textDecoration = TextDecoration.Underline,
                        fontFamily = FontFamily(Font(R.font.regular))
                    ),
                    startIndex, endIndex
                )
                publisherLinkvalue.addStringAnnotation(
                    "URL",
                    _linkText,
                    startIndex, endIndex
                )
                val linkValue = publisherLinkvalue.toAnnotatedString()
                val abouttext = mainActivity.resources.getString(
                    R.string.about_the_publisher
                )
                Text(
                    text = abouttext,
                    modifier = Modifier
                        .padding(start = 17.dp, end = 17.dp)
                        .fillMaxWidth(),
                    color =
                    if (utils.sharedHelper.getBoolean(context, utils.dark))
                        Color.White else Color.Black,
                    fontSize = (if (utils.isTabDevice(context)) 23 else 20).nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Justify
                )
                Text(
                    text = planPublisherName,
                    modifier = Modifier
                        .padding(start = 17.dp, end = 17.dp)
                        .fillMaxWidth(),
                    color = if (utils.sharedHelper.getBoolean(context, utils.dark))
                        Color.White else Color.Black,
                    fontSize = (if (utils.isTabDevice(context)) 20 else 17).nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Justify
                )

                Spacer(modifier = Modifier.padding(18.dp))
                Text(
                    text = planPublisherDetails,
                    modifier = Modifier
                        .padding(start = 17.dp, end = 17.dp)
                        .fillMaxWidth(),
                    color = if (utils.sharedHelper.getBoolean(context, utils.dark))
                        Color.White else Color.Black,
                    fontSize = (if (utils.isTabDevice(context)) 20 else 17).nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Justify
                )
                // The click handler ignores the tapped offset and the "URL" annotation. Any tap
                // resets the load progress and toggles the web overlay, which loads `planSiteLink`
                // directly.
                ClickableText(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(), text = linkValue, onClick = {
                        webviewProgressState.value = 0
                        webviewanimation.targetState = !webviewanimation.targetState
                    }
                )

                // Related Plans

                Spacer(modifier = Modifier.padding(10.dp))
                Column() {
                    // The divider, heading and cards are drawn only when the related list is
                    // non-empty. An empty list leaves the whole section out.
                    if (!relatedplansState.value.isNullOrEmpty()) {
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, end = 15.dp)
                                .background(
                                    if (utils.sharedHelper.getBoolean(context, utils.dark))
                                        Color.White else Color.Black
                                )
                        )
                        Spacer(modifier = Modifier.padding(10.dp))
                        Text(
                            text = mainActivity.getString(R.string.related_plans),
                            modifier = Modifier.padding(start = 15.dp, top = 10.dp),
                            color = if (utils.sharedHelper.getBoolean(context, utils.dark))
                                Color.White else Color.Black,
                            fontSize = utils.fontsizefortoppar.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )
                        Spacer(modifier = Modifier.padding(10.dp))
                        // While a related request is pending, a centred spinner replaces the row
                        // of cards.
                        if (relatedplanApicall.value) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            }

                        } else {
                            if (!relatedplansState.value.isNullOrEmpty()) {
                                LazyRow(
                                    contentPadding = PaddingValues(
                                        start = 10.dp,
                                        end = 10.dp
                                    )
                                ) {

                                    // Makes one fixed 150×100 dp card per related entry. The
                                    // lambda receives the position in the list, not the plan.
                                    items(relatedplansState.value.size) { plan ->
                                        Card(
                                            modifier = Modifier
                                                .padding(5.dp)
                                                .width(150.dp)
                                                .height(100.dp)
                                                .clickable {
                                                    // Tapping a card marks a request as pending and
                                                    // clears `relatedplanonetime`. The state change
                                                    // triggers a recomposition, and that recomposition
                                                    // calls `relatedplansApi` again through the block
                                                    // near the top.
                                                    relatedplanApicall.value = true
                                                    relatedplanonetime = 0
                                                },
                                            shape = RoundedCornerShape(7.dp)
                                        ) {
                                        }
                                    }
                                }
                            } else {
                                //Something went wrong
                                Text(
                                    text = mainActivity.resources.getString(R.string.label_something_went_wrong),
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center
                                )

                            }
                        }
                    }
                }
                // A blank card as tall as the floating bottom bar (100 dp on tablets, 70 dp on
                // phones), so the last content can be scrolled clear of the bar.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (utils.isTabDevice(context)) 100.dp else 70.dp),
                    backgroundColor =
                    dark, elevation =
                    0.dp
                ) {

                }
            } else {
                Text(
                    text = mainActivity.resources.getString(R.string.listtoread),
                    modifier = Modifier.padding(start = 13.dp),
                    color = if (utils.sharedHelper.getBoolean(context, utils.dark))
                        Color.White else Color.Black,
                    fontSize = (if (utils.isTabDevice(context)) 19 else 16).nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                Spacer(modifier = Modifier.padding(3.dp))
                // A day with no activity rows falls through to the centred "no tasks" message
                // further down.
                if (!getdataby_daybase.isNullOrEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 10.dp)
                    ) {
                        getdataby_daybase.forEachIndexed { index, plandayactivity ->
                            val checkIftheactivityisCompleted =
                                readingplansDaysdetailsViewmodel.checkIftheVerseisRead(
                                    planId,
                                    clickindex.value,
                                    plandayactivity.booknum,
                                    plandayactivity.chapternum,
                                    plandayactivity.versenum
                                )
                            // Each row keeps its own state, seeded from this activity's stored
                            // status, which the Checkbox further down reads.
                            val individualcheckbox =
                                remember(checkIftheactivityisCompleted) { mutableStateOf(checkIftheactivityisCompleted) }
                            // A day whose only activity refers to a book number missing from
                            // `readAllList` shows the "no tasks" message. When a day has several
                            // activities, rows with unknown books are simply not drawn: for two
                            // rows where one book is missing, only the other row appears.
                            if (TextUtils.isDigitsOnly(
                                    plandayactivity.booknum
                                ) && !bibleViewModel.readAllList.contains(
                                    plandayactivity.booknum.toInt()
                                ) && getdataby_daybase.size == 1
                            ) {
                                Column(
                                    Modifier.fillMaxSize(),
                                    Arrangement.Center,
                                    Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = mainActivity.resources.getString(R.string.noplanstaskavailable),
                                        modifier = Modifier.offset(y = if (utils.isTabDevice(context)) 200.dp else 50.dp),
                                        color = if (utils.sharedHelper.getBoolean(
                                                context,
                                                utils.dark
                                            )
                                        )
                                            Color.White else Color.Black,
                                        fontSize = 19.nonScaledSp,
                                        fontWeight = FontWeight.ExtraBold,
                                        fontFamily = FontFamily(Font(R.font.regular))
                                    )

                                }
                            } else {
                                // Only activities whose numeric book is in `readAllList` get a
                                // tappable row. Rows with a non-numeric book number draw nothing.
                                if (TextUtils.isDigitsOnly(
                                        plandayactivity.booknum
                                    ) && bibleViewModel.readAllList.contains(
                                        plandayactivity.booknum.toInt()
                                    )
                                ) {
                                    Box(modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(5.dp)
                                        .clickable {
                                            markusReadRefreshStop = 0
                                            val checkstart_or_not =
                                                if (startplan.value) true else false
                                            // Before the plan is started, a tap opens the start
                                            // prompt with the `start_the_plan_to_read` text rather
                                            // than opening the verse.
                                            if (!checkstart_or_not) {
                                                beforestartplanpopup.value = true
                                                content = mainActivity.getString(
                                                    R.string.start_the_plan_to_read
                                                )
                                            } else {


                                                // Records the 1-based position of this activity
                                                // within the day. The first row gives 1.
                                                dayTaskIncreament.value = index + 1
                                                // `indexOf` finds this activity's position in the
                                                // plan-wide list using equality on a
                                                // `planday_activity` rebuilt from the row's six
                                                // fields. It gives -1 when no element is equal.
                                                // `indexvalue` below receives the same position.
                                                versereaderindex =
                                                    getplandayactivity_details_obj.indexOf(
                                                        planday_activity(
                                                            plandayactivity.id,
                                                            plandayactivity.planId,
                                                            plandayactivity.day,
                                                            plandayactivity.booknum,
                                                            plandayactivity.chapternum, plandayactivity.versenum
                                                        )
                                                    )
                                                planId = plandayactivity.planId

                                                booknum =
                                                    if (TextUtils.isDigitsOnly(plandayactivity.booknum)) plandayactivity.booknum.toInt() else 0
                                                // Remembers the day being read, so the
                                                // `findLastWorkingPlan`-style resume and other
                                                // screens see the day the reader came from.
                                                currentday = clickindex.value

                                                // An empty verse becomes "-1". A range keeps only
                                                // its first verse: "5-9" becomes "5", and a single
                                                // "12" stays "12".
                                                versenum =
                                                    if (plandayactivity.versenum.isNullOrEmpty()) "-1" else {
                                                        plandayactivity.versenum.split("-")[0]
                                                    }
                                                // A non-numeric chapter becomes 0. The stored value
                                                // is passed on as it is, while the list below adds 1
                                                // for display.
                                                chapternum =
                                                    if (TextUtils.isDigitsOnly(plandayactivity.chapternum)) plandayactivity.chapternum.toInt() else 0

                                                // Publishes the book and chapter through the shared
                                                // holders before navigating, so the home route has
                                                // them as well as the route arguments.
                                                utils.libearyChapterNo = chapternum
                                                utils.booknum.value = booknum
                                                chapernum.value = chapternum
                                                // Builds the home route from, in order, the book
                                                // number, the chapter number, the book name and the
                                                // verse, appended to `Screen.home.route` with the
                                                // exact separators written here.
                                                navController.navigate(Screen.home.route + "/" + booknum + " /" + chapternum + " /" + bibleViewModel.getBookname(
                                                    booknum
                                                ) + " /" + versenum)
                                                indexvalue.value =
                                                    getplandayactivity_details_obj.indexOf(
                                                        planday_activity(
                                                            plandayactivity.id,
                                                            plandayactivity.planId,
                                                            plandayactivity.day,
                                                            plandayactivity.booknum,
                                                            plandayactivity.chapternum, plandayactivity.versenum
                                                        )
                                                    )

                                            }
                                        }) {

                                        Row(
                                            modifier = Modifier.align(Alignment.CenterStart),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {

                                            // Checkboxes appear only for a started plan. Before
                                            // starting, a row shows just the book, chapter and
                                            // verse text.
                                            if (startplan.value) {
                                                val check = individualcheckbox.value
                                                // Flips the local box first, then reads the stored
                                                // status again rather than trusting the new value. A
                                                // row that is not yet read is marked read, and a
                                                // read row is marked unread. Every change is then
                                                // followed by the completion check and the
                                                // auto-advance.
                                                Checkbox(
                                                    checked = check,
                                                    onCheckedChange = {
                                                        individualcheckbox.value = it
                                                        val checkIftheactivityisCompleted =
                                                            readingplansDaysdetailsViewmodel.checkIftheVerseisRead(
                                                                planId,
                                                                clickindex.value,
                                                                plandayactivity.booknum,
                                                                plandayactivity.chapternum,
                                                                plandayactivity.versenum
                                                            )
                                                        if (!checkIftheactivityisCompleted) {
                                                            readingplansDaysdetailsViewmodel.updateReadActivity(
                                                                planId,
                                                                clickindex.value,
                                                                plandayactivity.booknum,
                                                                plandayactivity.chapternum,
                                                                plandayactivity.versenum
                                                            )
                                                        } else {
                                                            readingplansDaysdetailsViewmodel.updateUnReadActivity(
                                                                planId,
                                                                clickindex.value,
                                                                plandayactivity.booknum,
                                                                plandayactivity.chapternum,
                                                                plandayactivity.versenum
                                                            )
                                                        }
                                                        // to check if the plan is completed
                                                        if (readingplansDaysdetailsViewmodel.checkiftheAllplansAreCompleted(
                                                                planId
                                                            ).size == readplanPlandetailsViewmodel.getplandayactivity_details(
                                                                planId
                                                            ).size
                                                        ) {
                                                            // Runs when the number of rows returned by
                                                            // `checkiftheAllplansAreCompleted` equals the plan's
                                                            // total activity count. For example, 90 completed
                                                            // out of 90 activities finishes the plan: the end
                                                            // time is stored, reminders are cleared, and the
                                                            // completion dialog opens.
                                                            endTestPopup.value = false
                                                            val tiemStamp =
                                                                Calendar.getInstance().timeInMillis
                                                            // completed state and ended time are updated
                                                            readingplansDaysdetailsViewmodel.updatetoCompleteReading(
                                                                planId,
                                                                tiemStamp
                                                            )
                                                            // Removes each reminder's alarm and then its stored
                                                            // row, so a finished plan keeps neither.
                                                            val planids = readplanreminderviewmodel.getidsfortheplans(planId)
                                                            for (i in 0 until planids.size) {
                                                                removeAlarm(planids[i], mainActivity)
                                                                readplanreminderviewmodel.deletereadingplandata(planids[i])
                                                            }
                                                            // Hides the checkboxes and the bell, turns the
                                                            // bottom button back to "start", and raises
                                                            // `plancompleted_all`, which shows the completion
                                                            // dialog near the end.
                                                            startplan.value = false
                                                            adchanger.value = false
                                                            plancompleted_all.value =
                                                                true
                                                        }
                                                        checkIftheAllActivitysofthedayisMarked =
                                                            readingplansDaysdetailsViewmodel.checkifThedayAllActivitysAreMarked(
                                                                planId,
                                                                clickindex.value.toString()
                                                            )


                                                        if (TextUtils.isDigitsOnly(plandayCount) &&
                                                            clickindex.value != plandayCount.toInt()
                                                        ) {
                                                            //for Auto scroll to next days
                                                            if (getdataby_daybase.size == checkIftheAllActivitysofthedayisMarked.size) {
                                                                // Moves to the next day only when the day is not the
                                                                // last one and the count of marked activities equals
                                                                // the day's list size. For example, in a 10-day plan
                                                                // where day 4 has 3 readings, marking the third
                                                                // selects day 5 and scrolls its card into view. On
                                                                // day 10 the selection stays.
                                                                clickindex.value += 1
                                                                coroutineScope.launch {
                                                                    lazyrowstate.animateScrollToItem(clickindex.value)
                                                                }
                                                            }

                                                        }
                                                    },
                                                    colors = CheckboxDefaults.colors(
                                                        checkedColor = Color(color),
                                                        uncheckedColor = Color.Black,
                                                        checkmarkColor = Color.White
                                                    )
                                                )
                                            }
                                            Row(
                                                verticalAlignment = Alignment.Top,
                                                horizontalArrangement = Arrangement.Start
                                            ) {
                                                // Shows the book name from `getBookname`, or an
                                                // empty string when the book number is not numeric
                                                // or not in `readAllList`.
                                                Text(
                                                    text = if (TextUtils.isDigitsOnly(plandayactivity.booknum) && bibleViewModel.readAllList.contains(
                                                            plandayactivity.booknum.toInt()
                                                        )
                                                    ) bibleViewModel.getBookname(plandayactivity.booknum.toInt()) else "",
                                                    color = if (utils.sharedHelper.getBoolean(
                                                            context,
                                                            utils.dark
                                                        )
                                                    )
                                                        Color.White else Color.Black,
                                                    fontSize = (if (utils.isTabDevice(context)) 21 else 18).nonScaledSp,
                                                    fontWeight = FontWeight.Bold,
                                                    fontFamily = FontFamily(Font(R.font.regular))
                                                )
                                                if (TextUtils.isDigitsOnly(plandayactivity.chapternum)) {
                                                    // Adds 1 for display, so a stored chapter "0" reads
                                                    // "1 :". A non-numeric chapter shows no chapter text
                                                    // at all.
                                                    Text(
                                                        text = "  " + (plandayactivity.chapternum.toInt() + 1).toString() + " :",
                                                        color = if (utils.sharedHelper.getBoolean(
                                                                context,
                                                                utils.dark
                                                            )
                                                        ) Color.White else Color.Black,
                                                        fontSize = (if (utils.isTabDevice(
                                                                context
                                                            )
                                                        ) 21 else 18).nonScaledSp,
                                                        fontFamily = FontFamily(Font(R.font.regular))
                                                    )
                                                }
                                                // Shows the stored verse text unchanged, so a range
                                                // such as "5-9" appears whole even though opening
                                                // the row uses only "5".
                                                Text(
                                                    text = " ${plandayactivity.versenum}",
                                                    color = if (utils.sharedHelper.getBoolean(
                                                            context,
                                                            utils.dark
                                                        )
                                                    ) Color.White else Color.Black,
                                                    fontSize = (if (utils.isTabDevice(context)) 21 else 18).nonScaledSp,
                                                    fontFamily = FontFamily(Font(R.font.regular))
                                                )
                                            }
                                        }
                                        Icon(
                                            imageVector = Icons.Default.KeyboardArrowRight,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .align(Alignment.CenterEnd)
                                                .size(utils.iconfortopbar.dp),
                                            tint = if (utils.sharedHelper.getBoolean(
                                                    context,
                                                    utils.dark
                                                )
                                            )
                                                Color.White else Color.Black

                                        )
                                    }
                                }
                            }
                        }
                        // A blank card as tall as the bottom bar, coloured like the page, so the
                        // last reading row can scroll clear of the floating button.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(if (utils.isTabDevice(context)) 100.dp else 70.dp),
                            backgroundColor =
                            if (utils.sharedHelper.getBoolean(
                                    context,
                                    utils.dark
                                )
                            )
                                Color(parseColor("#454545")) else Color.White,
                            elevation = 0.dp
                        ) {
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        Text(
                            text = mainActivity.resources.getString(R.string.noplanstaskavailable),
                            modifier = Modifier.offset(y = if (utils.isTabDevice(context)) 200.dp else 50.dp),
                            color = if (utils.sharedHelper.getBoolean(
                                    context,
                                    utils.dark
                                )
                            )
                                Color.White else Color.Black,
                            fontSize = 19.nonScaledSp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = FontFamily(Font(R.font.regular))
                        )

                    }
                }
            }
        }



        // Fixed bar pinned to the bottom of the root Box, over the scrolling content. Its heights
        // match the spacer cards inside the list.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(if (utils.isTabDevice(context)) 100.dp else 70.dp),
            backgroundColor =
            if (utils.sharedHelper.getBoolean(
                    context,
                    utils.dark
                )
            )
                Color(parseColor("#454545")) else Color.White
        ) {
            //floating button
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // If the plan is not started, the button starts it: it sets `startplan`, hands
                // every activity row to `startReadingPlan`, and jumps to day 1. If the plan is
                // started, it opens the end confirmation, and nothing changes until that
                // confirmation is accepted.
                Button(
                    onClick = {
                        if (!startplan.value) {
                            startplan.value = true
                            startReadingPlan(readingplansDaysdetailsViewmodel, getplandayactivity_details_obj)
                            clickindex.value = 1
                        } else {
                            endTestPopup.value = true
                        }
                    },
                    modifier = Modifier.align(Alignment.Center),
                    shape = RoundedCornerShape(40.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = if (!startplan.value) Color(
                        parseColor("#00D100")
                    ) else Color.Black)
                ) {
                    // While plan data loads, a 20 dp white spinner replaces the icon. Once loading
                    // ends, the icon shows Play for a plan not yet started and Close for a running
                    // one.
                    if (circularprogresstrue.value) {
                        CircularProgressIndicator(
                            color = Color.White,
                            modifier = Modifier.size(20.dp)
                        )
                    } else {
                        Icon(
                            imageVector = if (!startplan.value) Icons.Default.PlayArrow else Icons.Default.Close,
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }


    //notification permisstion popup
    SimpleAlertDialogForNotificationPermissition(mainActivity, notificationpermisstionopen)

    // Opens when a reading row is tapped before the plan is started. `content` holds the prompt
    // text set by that tap.
    if (beforestartplanpopup.value) {
        // Repeats the accent colour rule from the top of the screen but reads preferences through
        // `utils.activity`. This local `color` shadows the outer one inside the dialog only.
        val color = if (utils.sharedHelper.getBoolean(
                utils.activity!!,
                utils.dark
            )
        ) {
            parseColor("#000000")
        } else {
            if (utils.sharedHelper.getString(
                    utils.activity!!,
                    utils.theme
                ).isNullOrEmpty()
            ) {
                parseColor("#3e54af")
            } else {
                parseColor(
                    utils.sharedHelper.getString(
                        utils.activity!!,
                        utils.theme
                    )
                )
            }
        }
        AlertDialog(
            onDismissRequest = {
                beforestartplanpopup.value = false
            },
            buttons = {
                Card(
                    modifier =
                    Modifier
                        .height(570.dp)
                        .width(450.dp),
                    shape = RoundedCornerShape(20.dp)
                ) {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(10.dp),
                        Arrangement.Center,
                        Alignment.CenterHorizontally
                    ) {
                        Text(text = content, textAlign = TextAlign.Center)
                        Spacer(modifier = Modifier.padding(10.dp))
                        // Starts the plan exactly like the bottom button does and then selects day
                        // 1, so the reader lands on the first day's list with checkboxes visible.
                        Button(
                            onClick = {
                                beforestartplanpopup.value = false
                                startplan.value = true
                                startReadingPlan(readingplansDaysdetailsViewmodel, getplandayactivity_details_obj)
                                clickindex.value = 1
                            },
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(color))
                        ) {
                            Icon(
                                imageVector = Icons.Default.PlayArrow,
                                contentDescription = "",
                                tint = Color.White
                            )
                        }
                    }
                }
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
    // Receives the same loading flag as the start button, so it reflects the plan-data request
    // started near the top.
    onboardingLoader(circularprogresstrue, mainActivity)


    alertdialogue(openalert, mainActivity, content)

    // `it / 1` is the full content height. The overlay therefore starts one screen-height below
    // and slides up over 800 ms, and `exit` reverses the motion.
    val enter: EnterTransition = slideInVertically(
        animationSpec = tween(
            durationMillis = 800
        ), initialOffsetY = { it / 1 }
    )
    val exit: ExitTransition = slideOutVertically(
        animationSpec = tween(
            durationMillis = 800
        ), targetOffsetY = { it / 1 }
    )
    // Visibility follows `webviewanimation`, which the publisher link, this toolbar's arrow and
    // the back handler all change.
    AnimatedVisibility(
        visibleState = webviewanimation,
        enter = enter,
        exit = exit
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                backgroundColor = Color(color)
            ) {
                IconButton(onClick = { webviewanimation.targetState = false }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        tint = Color.White
                    )
                }
            }
            // Uses the connectivity result taken on entry. Without a connection, the overlay shows
            // the no-wifi image and a retry button in place of the page.
            if (!internetcheck.value) {
                Column(
                    modifier = Modifier
                        .background(
                            if (utils.sharedHelper.getBoolean(
                                    context,
                                    utils.dark
                                )
                            ) Color(
                                parseColor("#7d7c7c")
                            ) else Color.White
                        )
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(

                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp), contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.nowifi),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .size(40.dp)
                        )
                        // Retry checks connectivity again. When it succeeds, the state change
                        // recomposes this branch into the web view.
                        OutlinedButton(
                            onClick = {
                                internetcheck.value = checkForInternet(mainActivity)
                            },
                            modifier = Modifier.align(Alignment.BottomCenter),
                            shape = RoundedCornerShape(20.dp),
                            border = BorderStroke(2.dp, fer)
                        ) {
                            Icon(imageVector = Icons.Default.Refresh, contentDescription = "")
                        }
                    }

                }
            } else {
                // The custom progress bar stays visible until the chrome client reports 100.
                if (webviewProgressState.value != 100) {
                    customProgressBar(webviewProgressState)
                }
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // `factory` makes the WebView once and attaches a WebChromeClient that copies
                    // each progress value into `webviewProgressState`. `update` then loads
                    // `planSiteLink` into that WebView.
                    AndroidView(
                        factory = { ctx ->
                            WebView(ctx).apply {
                                webChromeClient = object : WebChromeClient() {
                                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                        webviewProgressState.value = newProgress
                                    }
                                }
                            }
                        },
                        modifier = Modifier,
                        update = { webView ->
                            webView.loadUrl(planSiteLink)
                        }
                    )
                }
            }
        }
    }
    if (endTestPopup.value) {
        // The empty dismiss lambda means tapping outside or pressing back does not close this
        // dialog. Only its Close or Check buttons end it.
        AlertDialog(
            onDismissRequest = {
            },
            buttons = {
                Card(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = Color.White
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = planName,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.padding(10.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            IconButton(onClick = { endTestPopup.value = false }) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = "")
                            }
                            // Confirms ending the plan. It removes each reminder's alarm and row,
                            // clears `startplan`, calls `endReadingPlan`, closes the dialog, and
                            // navigates to the active plans screen.
                            IconButton(onClick = {
                                val planids = readplanreminderviewmodel.getidsfortheplans(planId)
                                for (i in 0 until planids.size) {
                                    removeAlarm(planids[i], mainActivity)
                                    readplanreminderviewmodel.deletereadingplandata(planids[i])
                                }
                                startplan.value = false
                                endReadingPlan(readingplansDaysdetailsViewmodel)
                                endTestPopup.value = false
                                navController.navigate(Screen.activePlanScreen.route)
                            }) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = "",
                                    tint = Color(color)
                                )
                            }
                        }
                    }
                }
            },
            modifier = Modifier.padding(start = 5.dp, end = 5.dp),
            shape = RoundedCornerShape(10.dp)
        )

    }
    // The ids, the stored time and the switch state are read each time the popup enters
    // composition. The remembered switch is dropped when the popup closes, so reopening it reads
    // the database again.
    if (alarmpopup.value) {
        val planids = readplanreminderviewmodel.getidsfortheplans(planId)
        // Formats the stored reminder time in 12-hour form: 19:05 shows as "07:05 PM".
        val dateFormat = SimpleDateFormat("hh:mm a")
        val planvalue = readplanreminderviewmodel.getplantime(planId)
        // Starts on when this plan already has reminder rows and off when it has none.
        val switchstate =
            remember { mutableStateOf(readplanreminderviewmodel.checkiftheplanidisThere(planId)) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(shadow), Alignment.TopStart
        ) {
            // The card grows from 400 to 440 dp when the switch is on, making room for the time
            // button.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .height(if (switchstate.value) 440.dp else 400.dp)
                    .width(330.dp)
                    .align(Alignment.Center)
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp), contentAlignment = Alignment.TopStart
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(220.dp),
                        shape = RoundedCornerShape(7.dp)
                    ) {
                    }
                    Card(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(5.dp)
                            .size(25.dp),
                        shape = RoundedCornerShape(50),
                        backgroundColor = Color.Black
                    ) {

                        Box(modifier = Modifier.fillMaxSize()) {
                            // The close control is an Add icon turned 45°, so the plus appears as
                            // a cross. Tapping it only hides the popup.
                            IconButton(
                                onClick = { alarmpopup.value = false },
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .rotate(45f),
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Add,
                                    contentDescription = "",
                                    tint = Color.White
                                )
                            }

                        }
                    }
                }
                Spacer(modifier = Modifier.padding(6.dp))
                Text(
                    text = "$planName",
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Justify,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.padding(6.dp))
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 10.dp)
                        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = mainActivity.resources.getString(R.string.notify_me_everyday_to_read_at),
                        modifier = Modifier.weight(1f),
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Flips the switch. Turning it on only reveals the time button, and reminders
                    // are created only when a time is confirmed in the picker. Turning it off
                    // removes every alarm and stored reminder whose id was loaded when the popup
                    // opened.
                    Switch(
                        checked = switchstate.value,
                        onCheckedChange = {
                            if (!switchstate.value) {
                                switchstate.value = true
                            } else {
                                switchstate.value = false
                            }
                            if (!switchstate.value) {
                                for (i in 0 until planids.size) {
                                    removeAlarm(planids[i], mainActivity)
                                    readplanreminderviewmodel.deletereadingplandata(
                                        planids[i]
                                    )
                                }
                            }


                        }, modifier = Modifier.weight(1f)
                    )
                }
                if (switchstate.value) {
                    Spacer(modifier = Modifier.padding(10.dp))
                    // Opens the time picker built at the top of the screen. Its callback writes
                    // the reminders and closes this popup.
                    Card(
                        modifier = Modifier
                            .width(100.dp)
                            .clickable(enabled = switchstate.value) {
                                dialog.show()
                            }
                            .height(50.dp),
                        shape = RoundedCornerShape(7.dp),
                        backgroundColor = if (!switchstate.value) Color.LightGray else Color(
                            color
                        )
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Shows the saved reminder time when the plan has reminders, and
                            // otherwise the `set_time` prompt.
                            Text(
                                text = if (readplanreminderviewmodel.checkiftheplanidisThere(
                                        planId
                                    )
                                ) "${dateFormat.format(planvalue.remindertimestamp)}" else (mainActivity.resources.getString(
                                    R.string.set_time
                                )),
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White
                            )
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.padding(5.dp))
                }
            }

        }

    }

    // Raised by the completion check in the checkbox handler. Dismissing it only hides it, while
    // its Close button also navigates to the active plans screen.
    if (plancompleted_all.value) {
        AlertDialog(
            onDismissRequest = {
                plancompleted_all.value = false
            },
            buttons = {
                Card(
                    modifier = Modifier
                        .height(555.dp)
                        .width(450.dp)
                ) {
                    Column(
                        Modifier.fillMaxSize(),
                        Arrangement.Center,
                        Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "",
                            tint = Color(color),
                            modifier = Modifier.size(80.dp)
                        )
                        IconButton(onClick = {
                            plancompleted_all.value = false
                            navController.navigate(Screen.activePlanScreen.route)
                        }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = "")
                        }
                    }
                }
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
    // Back closes the web overlay first, then the share sheet. Only when neither is open does it
    // leave the screen.
    BackHandler() {

        if (webviewanimation.currentState) {
            webviewanimation.targetState = false
        } else if (customShare.targetState) {
            customShare.targetState = false
        } else {
            // Reset the one-time assignments
            onetimevalueassignforday = 0
            // Clearing these makes the next visit read the resume day again and request related
            // plans again, because the guards near the top test for 0.
            relatedplanonetime = 0
            currentday = 0
            // Returns to the screen recorded in `utils.screenHandling_variableForReadingPlans`
            // when it matches one of the four reading plan routes. Any other value goes to the
            // active plans screen.
            if (utils.screenHandling_variableForReadingPlans == Screen.readingplanshome.route) {
                navController.navigate(Screen.readingplanshome.route)
            } else if (utils.screenHandling_variableForReadingPlans == Screen.plansbycategory.route) {
                navController.navigate(Screen.plansbycategory.route)
            } else if (utils.screenHandling_variableForReadingPlans == Screen.readingplansearchScreen.route) {
                navController.navigate(Screen.readingplansearchScreen.route)
            } else if (utils.screenHandling_variableForReadingPlans == Screen.overAllreadingPlans.route) {
                navController.navigate(Screen.overAllreadingPlans.route)
            } else {
                navController.navigate(Screen.activePlanScreen.route)
            }

        }

    }

}
