/*
 * Draws the alarm list screen and works out how long it is until the next alarm rings.
 * alarmHomeScreen reads alarms from the activity-scoped alarmclock_viewModel and lists them under
 * a header. While any alarm is selected, the bottom AddNewAlarmCard changes from an add button
 * into delete and on/off actions. The selection lives in the top-level mutiSelectAndDeleteAlarm
 * (timestamps) and mutiSelectAndDeleteAlarmId (ids), which the card's actions and the back handler
 * empty. The actions update the database through the view model and schedule or cancel triggers
 * with setAlarm and cancelAlarm, and a prompt for the exact-alarm permission appears whenever
 * active alarms exist without it. The other functions turn stored hour, minute and weekday fields
 * into next-ring times, and LogicThree's result is stored in triggerTime once per screen entry.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.permisstionask
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.removeSameTimeNotification
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils
import com.velrovan.tsongabiblegoodnews.view.alarmPermission
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled
import com.velrovan.tsongabiblegoodnews.view.modelbottomsheetsingleswipe
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.ui.composed
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

/**
 * Compose state that alarmHomeScreen reads during composition (in its println). Assigning a new
 * value, as the permission Cancel path does with the current time, makes the screen recompose and
 * query the view model again.
 */
var screenRefresh: MutableState<Long> = mutableStateOf(0L)
/**
 * Timestamps of the alarms picked in multi-select mode. It is a snapshot list, so adding or
 * clearing entries recomposes readers such as the bottom card. An empty list means nothing is
 * selected and the add button shows. The toggle actions expect every entry to match a timestamp in
 * alarmList, because they look it up with !!.
 */
var mutiSelectAndDeleteAlarm: SnapshotStateList<Long> = mutableStateListOf()
/**
 * Ids of the selected alarms, kept next to the timestamps. The delete action cancels each
 * scheduled alarm by these ids before the rows are deleted by timestamp. It is a plain ArrayList,
 * so changing it alone recomposes nothing.
 */
var mutiSelectAndDeleteAlarmId: ArrayList<Int> = ArrayList()
/**
 * Text from LogicThree, set when the screen first enters composition. It stays empty until then,
 * and also when no alarm is active.
 */
var triggerTime: String = ""

/**
 * Builds the whole alarm screen. Each recomposition queries the view model and shared preferences
 * again for the alarm list, the dark-mode flag and the theme, so changes appear on the next
 * recomposition.
 */
@Composable
fun alarmHomeScreen(mainActivity: MainActivity,navController: NavHostController){
    val context = mainActivity as Context
    // Number of alarms at which the floating top bar is enabled: 9 on tablets, 5 otherwise. It is
    // compared with alarmList.size below.
    val screenSize = if (utils.isTabDevice(context = context)) 9 else 5
    // Whether the exact-alarm prompt is showing. The check at the end of the outer Box sets it
    // during composition, and either prompt button clears it.
    val alarmPermission = remember{
        mutableStateOf(false)
    }
    val currentContext = LocalContext.current
    // Scoped to the activity, so this screen and every other ViewModelProvider(mainActivity) call
    // in this code share one instance.
    val viewmodelobj = ViewModelProvider(mainActivity).get(alarmclock_viewModel::class.java)

    // Alarms that share a timestamp collapse to the first one, so each selected timestamp maps to
    // exactly one row shown here.
    val alarmList = viewmodelobj.showAllAlarmdatas().distinctBy {
        it.timestamp
    }
    // The theme string is later given to parseColor, which throws IllegalArgumentException if the
    // stored value is not a color it accepts.
    val dogglestatus = utils.sharedHelper.getBoolean(context, utils.dark)
    val themeColor = utils.sharedHelper.getString(context, utils.theme)

    // Keyed on a constant, so it runs once each time this composable enters composition, not on
    // every recomposition. triggerTime therefore stays as computed while the screen remains open.
    LaunchedEffect(key1 = true){
        triggerTime = LogicThree(mainActivity)
    }

    val alarmUtils = alarm_AlarmUtils(context)
    // Reading screenRefresh here is what subscribes this composable to it.
    println("ScreenReresh " + screenRefresh.value.toString())


    // An outer Box, so the floating add card, the permission scrim and the alarm prompt can sit on
    // top of the list.
    Box(modifier = Modifier.fillMaxSize()){
        Column(modifier = Modifier
            .fillMaxSize()
            .background(if (dogglestatus) Color(android.graphics.Color.parseColor("#454545")) else Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ){


//If alarm list is not empty

            if (!alarmList.isNullOrEmpty()){

                // Shared by the LazyColumn and ShowAnimationBox, which watches the scroll position
                // to fade the top bar in.
                val scrollstate = rememberLazyListState()

                Box(modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ){


                    LazyColumn(
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                        state = scrollstate
                    ){



// Header Part

                        item {
                            // The header is the list's item 0 and scrolls away with it.
                            // ShowAnimationBox uses this to tell when the header has left the
                            // screen.
                            alarmHomeScreenHeader(mainActivity, dogglestatus, alarmList, screenSize,scrollstate,navController)
                        }





// Body Part


                        items(alarmList.size){index->
                            alarmListItem(alarmList, index, mainActivity, dogglestatus, currentContext, viewmodelobj, alarmUtils, alarmPermission,navController)
                        }


// This will maintain 60dp empty space below the last item

                        item {
                            // The bottom-aligned AddNewAlarmCard, 70 dp tall, overlays the list,
                            // so this spacer lets the last alarm scroll up past most of it.
                            Spacer(modifier = Modifier.size(60.dp))
                        }

                    }




// Show the animation box when the list holds at least screenSize alarms


                    if (alarmList.size >= screenSize){

                        // Drawn at the top of the Box over the LazyColumn. It is added only when
                        // alarmList has at least screenSize entries.
                        ShowAnimationBox(mainActivity,
                            scrollstate,
                            navController,
                            dogglestatus,
                            Modifier.align(Alignment.TopCenter))
                    }
                }

            }else{

// If there is no alarm in the List

                alarmScreentopAppBar(mainActivity, {navController.popBackStack()}, mainActivity.resources.getString(
                    R.string.alarmscreenheading_homescreen), dogglestatus )


                // weight(1f) takes the height left under the top bar, so the bell, the message and
                // the card are centred in that space.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center){

                    Image(painter = painterResource(id = R.drawable.alarmscreenbell_icon), contentDescription =null )

                    Text(text = mainActivity.resources.getString(R.string.no_alarm),
                        color = if (!dogglestatus) Color.Black else Color.White,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.padding(10.dp))

                    // In this branch alarmList is empty, so selectedAlarmisOn resolves to false.
                    // The callbacks match the floating card's, except that the toggle here
                    // reschedules only the first selected alarm.
                    AddNewAlarmCard(
                        Modifier,Color(
                            android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme)
                            )
                        )
                        ,{
                            // Resets the editor's shared fields to a blank new alarm before
                            // navigating to alarmEditScreen.
                            alarmTitle = ""
                            userSelectedUri = ""

// Clear list of ids of tone of selected alarms

                            idsList.clear()


                            // Days are rebuilt as disabled copies only when at least one is on.
                            // clear followed by addAll keeps the same list object.
                            val enabledays = dayList.filter { it.enable }
                            if (enabledays.isNotEmpty()){
                                val newlist = dayList.map {
                                    dayEnable(day = it.day, enable = false)
                                }
                                dayList.clear()
                                dayList.addAll(newlist)
                            }



                            // The pickers start at the current time in 12-hour form. Example: at
                            // 14:05, "hh" gives "02", so hours_Time is 2 and hourStartIndex is 1.
                            // minites_Time is 5 and minitesStartIndex is 4. "a" gives "PM", so
                            // selectAm_Pm is false.
                            val calendar = Calendar.getInstance()
                            val currentTimeInMilis = calendar.timeInMillis
                            val dateformatAM_PM = SimpleDateFormat("a", Locale.ENGLISH)
                            val dateformathour = SimpleDateFormat("hh")
                            val dateformatMinute = SimpleDateFormat("mm")
                            hours_Time = dateformathour.format(currentTimeInMilis).toInt()
                            minites_Time = dateformatMinute.format(currentTimeInMilis).toInt()
                            hourStartIndex = dateformathour.format(currentTimeInMilis).toInt() - 1
                            minitesStartIndex = dateformatMinute.format(currentTimeInMilis).toInt() - 1
                            selectAm_Pm.value = dateformatAM_PM.format(currentTimeInMilis).uppercase(Locale.ROOT) == "AM"
                            // Every switch is turned off, and the snooze and notification
                            // selections get fixed starting values.
                            snoozeDoggle.value = false
                            alarmtoneDoggle.value = false
                            vibrationtoneDoggle.value = false
                            repeatDoggle.value = false
                            setbeforeAlarmDoggle.value = false
                            snoozetimeselect = 3
                            notificationTimeSelect = 5
                            navController.navigate(Screen.alarmEditScreen.route)
                        },
                        mutiSelectAndDeleteAlarm.isEmpty(),
                        {
                            // Scheduled alarms are cancelled by id first, then the rows are
                            // deleted by timestamp. Both selection lists are then emptied, so the
                            // card goes back to the add button.
                            mutiSelectAndDeleteAlarmId.forEach {
                                println("Contentvalue $it")
                                cancelAlarm(mainActivity, it)
                            }
                            viewmodelobj.deleteSelectedAlarm(mutiSelectAndDeleteAlarm)
                            mutiSelectAndDeleteAlarm.clear()
                            mutiSelectAndDeleteAlarmId.clear()
                        },
                        {
                            // The first selected alarm decides the action. If it is off, every
                            // selected row is enabled in the database, but only this first alarm
                            // goes through removeSameTimeNotification and setAlarm. If it is on,
                            // all selected rows are disabled in the database.
                            val alarmobj = alarmList.find {
                                it.timestamp == mutiSelectAndDeleteAlarm[0]
                            }
                            if (!alarmList.find { it.timestamp == mutiSelectAndDeleteAlarm[0] }!!.isAlarmActive){

// Enable alarm in database

                                viewmodelobj.enableListOfSelectAlarm(true, mutiSelectAndDeleteAlarm)

                                if (alarmobj != null) {
                                    // The next ring is today at the alarm's hour and minute with
                                    // seconds zeroed, or tomorrow if that moment has already
                                    // passed. Example: at 08:00, an alarm for 07:30 is set for
                                    // 07:30 tomorrow.
                                    val presentTIme = Calendar.getInstance()
                                    val calendar = Calendar.getInstance()
                                    calendar.set(Calendar.HOUR_OF_DAY, alarmobj.hour)
                                    calendar.set(Calendar.MINUTE, alarmobj.minite)
                                    calendar.set(Calendar.SECOND, 0)
                                    if (presentTIme.timeInMillis > calendar.timeInMillis) {
                                        calendar.timeInMillis =
                                            calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)
                                    }

                                    removeSameTimeNotification(
                                        mainActivity,
                                        alarmobj.hour,
                                        alarmobj.minite,
                                        viewmodelobj
                                    )
                                    setAlarm(mainActivity, alarmobj.hour, alarmobj.minite, currentContext, alarmobj, alarmobj.isRepeatEnable,
                                        alarmobj.setBeforeNotification,calendar
                                    )
                                }
                                mutiSelectAndDeleteAlarm.clear()

                            }else{
                                viewmodelobj.enableListOfSelectAlarm(false, mutiSelectAndDeleteAlarm)
                                mutiSelectAndDeleteAlarm.clear()

                            }
                        },
                        mutiSelectAndDeleteAlarm.size > 1,
                        if (!alarmList.isNullOrEmpty()){
                            // Only when exactly one alarm is selected does the card receive that
                            // alarm's on state. With none or several selected it receives false.
                            if (mutiSelectAndDeleteAlarm.isNotEmpty() && mutiSelectAndDeleteAlarm.size <= 1){
                                alarmList.find {
                                    it.timestamp == mutiSelectAndDeleteAlarm[0]
                                }!!.isAlarmActive
                            }else false
                        }else false,
                        dogglestatus
                    )

                }

            }

        }


// Floating Add Alarm button is shown when alarm list size is greater than zero

        if (!alarmList.isNullOrEmpty()){
            // Same callbacks as the empty-list card, except that its toggle acts on every selected
            // alarm.
            AddNewAlarmCard(
                modifier = Modifier.align(Alignment.BottomCenter),
                Color(android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(context,utils.theme)
                    ,

                )
                ),
                {
                    // Same reset as in the empty-list card, so both paths open the editor in the
                    // same state.
                    alarmTitle = ""
                    userSelectedUri = ""
                    // Clear list of ids of tone of selected alarms
                    idsList.clear()

                    val enabledays = dayList.filter { it.enable }
                    if (enabledays.isNotEmpty()){
                        val newlist = dayList.map {
                            dayEnable(day = it.day, enable = false)
                        }
                        dayList.clear()
                        dayList.addAll(newlist)
                    }

                    val calendar = Calendar.getInstance()
                    val currentTimeInMilis = calendar.timeInMillis
                    val dateformatAM_PM = SimpleDateFormat("a", Locale.ENGLISH)
                    val dateformathour = SimpleDateFormat("hh")
                    val dateformatMinute = SimpleDateFormat("mm")
                    hours_Time = dateformathour.format(currentTimeInMilis).toInt()
                    minites_Time = dateformatMinute.format(currentTimeInMilis).toInt()
                    hourStartIndex = dateformathour.format(currentTimeInMilis).toInt() - 1
                    minitesStartIndex = dateformatMinute.format(currentTimeInMilis).toInt() - 1
                    selectAm_Pm.value = dateformatAM_PM.format(currentTimeInMilis).uppercase(Locale.ROOT) == "AM"
                    snoozeDoggle.value = false
                    alarmtoneDoggle.value = false
                    vibrationtoneDoggle.value = false
                    repeatDoggle.value = false
                    setbeforeAlarmDoggle.value = false
                    snoozetimeselect = 3
                    notificationTimeSelect = 5
                    navController.navigate(Screen.alarmEditScreen.route)
                },
                mutiSelectAndDeleteAlarm.isEmpty(),
                {
                    // Same order as the other card: cancel by id, delete by timestamp, then clear
                    // both lists.
                    mutiSelectAndDeleteAlarmId.forEach {
                        println("Contentvalue $it")
                        cancelAlarm(mainActivity, it)
                    }
                    viewmodelobj.deleteSelectedAlarm(mutiSelectAndDeleteAlarm)
                    mutiSelectAndDeleteAlarm.clear()
                    mutiSelectAndDeleteAlarmId.clear()

                },
                {
                    // The first selected alarm's state picks the action. Enabling reschedules each
                    // selected alarm; disabling cancels each by id.
                    if (!alarmList.find { it.timestamp == mutiSelectAndDeleteAlarm[0] }!!.isAlarmActive){

                        viewmodelobj.enableListOfSelectAlarm(true, mutiSelectAndDeleteAlarm)

                        // Each selected alarm gets its next occurrence (today, or tomorrow if
                        // already past) and is passed to setAlarm. removeSameTimeNotification is
                        // not called on this path.
                        alarmList.filter { it.timestamp in mutiSelectAndDeleteAlarm }.forEach { alarmobj ->
                            val presentTIme = Calendar.getInstance()
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.HOUR_OF_DAY, alarmobj.hour)
                            calendar.set(Calendar.MINUTE, alarmobj.minite)
                            calendar.set(Calendar.SECOND, 0)
                            if (presentTIme.timeInMillis > calendar.timeInMillis) {
                                calendar.timeInMillis =
                                    calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)
                            }

                            setAlarm(mainActivity, alarmobj.hour, alarmobj.minite, currentContext, alarmobj, alarmobj.isRepeatEnable,
                                alarmobj.setBeforeNotification,calendar
                            )
                        }
                        // Clearing the selection makes visible true again, so the card slides back
                        // to the add button.
                        mutiSelectAndDeleteAlarm.clear()

                    }else{
                        viewmodelobj.enableListOfSelectAlarm(false, mutiSelectAndDeleteAlarm)
                        // Database rows are turned off first, then each selected alarm's scheduled
                        // trigger is cancelled by its id.
                        alarmList.filter { it.timestamp in mutiSelectAndDeleteAlarm }.forEach { alarmobj ->
                            cancelAlarm(mainActivity, alarmobj.id)
                        }
                        mutiSelectAndDeleteAlarm.clear()

                    }
                },
                mutiSelectAndDeleteAlarm.size > 1,
                if (!alarmList.isNullOrEmpty()){
                    if (mutiSelectAndDeleteAlarm.isNotEmpty() && mutiSelectAndDeleteAlarm.size <= 1){
                        alarmList.find {
                            it.timestamp == mutiSelectAndDeleteAlarm[0]
                        }!!.isAlarmActive
                    }else false
                }else false,
                dogglestatus
            )
        }



        // permisstionask is shared state. While it is true, a scrim covers the screen and
        // mainActivity.permissionAsk draws inside this Box.
        if (permisstionask.value){

            Box(modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .background(color = ModalBottomSheetDefaults.scrimColor)
            ){
                mainActivity.permissionAsk(mainActivity)
            }
        }


// Exact alarm permission prompt

        if (alarmPermission.value) {

            // A scrim with the exact-alarm prompt, drawn over everything while alarmPermission is
            // true.
            Box(modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .background(color = ModalBottomSheetDefaults.scrimColor)) {
                // The first lambda (cancel) cancels and disables every active alarm, hides the
                // prompt, and then bumps screenRefresh so the screen recomposes and the check
                // below runs against the updated alarms. The second lambda opens the system page
                // for granting exact alarms to this package and clears both the prompt and
                // modelbottomsheetsingleswipe.
                alarmPermission(
                    { disableAllActiveAlarmsWhenClickCancel(viewmodelobj, mainActivity)

                        alarmPermission.value = false

                        screenRefresh.value = System.currentTimeMillis()

                    },
                    {
                        mainActivity.startActivity(
                            Intent(
                                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${mainActivity.packageName}")
                            )
                        )
                        modelbottomsheetsingleswipe.value = false
                        alarmPermission.value = false
                    }, Color(android.graphics.Color.parseColor(themeColor)),
                    mainActivity,
                    modifier = Modifier.align(Alignment.Center))
            }
        }


        // Runs on every composition. While any alarm is active and exact alarms cannot be
        // scheduled, the prompt is switched on again. The Cancel path disables all active alarms,
        // which is what lets this condition turn false.
        val alarmactiveList = viewmodelobj.getActiveAlarms(true)
        if (!alarmactiveList.isNullOrEmpty() && !canExactAlarmsBeScheduled(mainActivity)) {
            alarmPermission.value = true

        }
    }


    // Back first leaves multi-select mode. Only when nothing is selected does it leave the screen.
    BackHandler(true) {
        if (mutiSelectAndDeleteAlarm.isNotEmpty()){
            mutiSelectAndDeleteAlarm.clear()
        }else{
            navController.popBackStack()
        }
    }

}


/**
 * Cancels the scheduled trigger of each active alarm by id, then marks the active rows off in the
 * database with a single call. The list is read before that bulk update.
 */
fun disableAllActiveAlarmsWhenClickCancel(
    alarmViewModelObj: alarmclock_viewModel,
    mainActivity: MainActivity
)
 {
    val allActiveAlarm: List<alarmclockentity> = alarmViewModelObj.getActiveAlarms(true)
    for (alarm1 in allActiveAlarm)
    {
        cancelAlarm(mainActivity, alarm1.id)
    }

    alarmViewModelObj.disableAllActivieAlarm(false, true)
}


/**
 * Fades the top app bar in over the list once the header has scrolled away, and out when it
 * returns, each over 2000 ms.
 */
@Composable
fun ShowAnimationBox(
    mainActivity: MainActivity,
    listState: LazyListState,
    navController: NavHostController,
    isDark: Boolean,
    modifier: Modifier
) {

    val ListOffsetCounter = "ListOffsetCounter   ${listState.firstVisibleItemScrollOffset > 200}"

    println(ListOffsetCounter)


    // derivedStateOf holds a Boolean that changes only when the threshold is crossed. It is true
    // once the first visible item is past the header, or the header has scrolled more than 200 px.
    // Example: index 0 with offset 150 is hidden; offset 250, or any index above 0, is shown.
    val visibleState = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset > 200  }
    }


    AnimatedVisibility(
        visible = visibleState.value,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(2000)),
        exit = fadeOut(animationSpec = tween(2000))
    ){



        alarmScreentopAppBar(
            mainActivity,
            { navController.popBackStack() },
            mainActivity.resources.getString(R.string.alarmscreenheading_homescreen),
            isDark
        )
    }
}



/**
 * Returns the first timestamp, in list order, that is later than now, or 0L when there is none.
 * The list is not sorted here: for [100, 300, 200] at time 150 the result is 300. The Calendar
 * round trip returns the same milliseconds it was given.
 */
fun upcommingAlarmTime(ActiveRepeativeAlarm: List<alarmclockentity>): Long{

    val timestamps = ActiveRepeativeAlarm.map { it.timestamp }

    val currentTimestamp = System.currentTimeMillis()

    val nearestTimestamp = timestamps.firstOrNull { it > currentTimestamp }

    if(nearestTimestamp!=null) {

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = nearestTimestamp

        // Convert the timestamp to a readable date and time format
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formattedDateTime = dateFormat.format(calendar.time)



        return calendar.timeInMillis   // Return the matching timestamp

    }else{
        return 0L

    }


}


// Card that switches between the add-new action and the actions for the selected alarm.
@Composable
fun AddNewAlarmCard(
    modifier: Modifier,
    theme: Color,
    addnewOnClick: () -> Unit,
    visible: Boolean,
    onDeleteSelectedAlarm: () -> Unit,
    trunOnSelectAlarm : () -> Unit,
    showTrunOn : Boolean,
    selectedAlarmisOn :Boolean,
    isDark: Boolean
) {
    // Both AnimatedVisibility children are stacked inside the Card, so the outgoing and incoming
    // content overlap while they slide. When visible is true (nothing selected),
    // AddNewAlarmCardContent slides in from 400 px below. When it is false, AddNewAlarmCardTrunOn
    // slides in from 400 px above. Each slide takes 1000 ms.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp),
        backgroundColor = if (isDark) Color(
            android.graphics.Color.parseColor("#454545")
        ) else Color.White,
        elevation = 0.dp
    ) {
        // A full-width Row that runs addnewOnClick only while the add state is showing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = visible,
                    onClick = addnewOnClick
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
        }
        AnimatedVisibility(
            visible = !visible,
            enter = fadeIn() + slideInVertically(
                animationSpec = tween(durationMillis = 1000),
                initialOffsetY = { -400 }
            ),
            exit = fadeOut() + slideOutVertically(
                animationSpec = tween(durationMillis = 1000),
                targetOffsetY = { -400 })

        ) {
            // showTrunOn (more than one selected) and selectedAlarmisOn are passed straight
            // through to the action content.
            AddNewAlarmCardTrunOn(showTrunOn,trunOnSelectAlarm,onDeleteSelectedAlarm, selectedAlarmisOn = selectedAlarmisOn, isDark = isDark)
        }
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically(
                animationSpec = tween(durationMillis = 1000),
                initialOffsetY = { 400 }
            ),
            exit = fadeOut() + slideOutVertically(
                animationSpec = tween(durationMillis = 1000),
                targetOffsetY = { 400 })
        ) {
            // AddNewAlarmCardContent returns a function, which is invoked here with this
            // AnimatedVisibilityScope.
            AddNewAlarmCardContent(addnewOnClick, theme, isDark = isDark)(this)
        }
    }

}


/**
 * One alarm row. A tap and a long press go to the caller's callbacks, and a selected row is tinted
 * with the theme color at 20% alpha. The leading radio button shows while showRadioButton is
 * false, and the trailing toggle shows while it is true. Each fades over 1000 ms.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlarmItems(
    AlarmTime: Long,
    title: String,
    selected: Boolean,
    onUpdate: (Boolean) -> Unit,
    mainActivity: MainActivity,
    itemOnClick:() -> Unit,
    onLongPress:() -> Unit,
    isSelectForDelete:Boolean,
    radioButtonOnClick:() -> Unit,
    showRadioButton:Boolean,
    repeatDays: String, isDark: Boolean
) {

    val sharedHelper = utils.sharedHelper
    val theme = Color(android.graphics.Color.parseColor(sharedHelper.getString(mainActivity, utils.theme))).copy(alpha = 0.2f)
    val enableColor = Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme)))
    // Uses the default locale and a 12-hour clock. The replace calls below upper-case the marker
    // when the locale writes it in lower case, so 19:05 shows as 07:05 PM.
    val timeFormet = SimpleDateFormat("hh:mm a")

    Card(modifier = Modifier
        .fillMaxWidth()
        .combinedClickable(
            onLongClick = onLongPress,
            onClick = itemOnClick
        )
        .padding(6.dp)
        .height(100.dp),
            shape = RoundedCornerShape(8.dp),
        backgroundColor = if(isDark) Color.Black else Color.White,
        elevation = 5.dp) {


    Box(
        modifier = Modifier
        .fillMaxSize() // Ensure the box fills the Card
        .background(    // Background depends on selection and dark mode
            if (selected) theme
            else {
                if (isDark) {
                    Color.Black
                } else {
                    Color.White
                }
            }
        )

    )
    {
        // 1. First Row
        Row(
            modifier = Modifier.align(Alignment.CenterStart)
                .animateContentSize(animationSpec = tween(1000)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = !showRadioButton,
                enter = fadeIn(animationSpec = tween(durationMillis = 1000), initialAlpha = 0.0f),
                exit = fadeOut(animationSpec = tween(durationMillis = 1000), targetAlpha = 0.0f)
            ) {
                // Same pattern as the card's content: the helper returns a function that is
                // invoked with this scope.
                AlarmItemsRadioButton(isSelectForDelete, radioButtonOnClick, isDark)(this)
            }

            Column(
                modifier = Modifier.fillMaxHeight().padding(10.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    color = if (isDark) Color.White else Color(0xFF7D7D7D),
                    fontSize = 12.sp,
                    maxLines = 1
                )
                Text(
                    text = timeFormet.format(AlarmTime)
                        .replace("am", "AM")
                        .replace("pm", "PM"),
                    color = if (isDark) Color.White else Color(0xFF535458),
                    fontSize = 30.sp,
                    fontWeight = FontWeight(700)
                )
                Text(
                    text = repeatDays,
                    color = if (isDark) Color.White else Color(0xFF7D7D7D),
                    fontSize = 10.sp
                )
            }


        }


        // 2. Trailing content, shown while showRadioButton is set
        AnimatedVisibility(
            visible = showRadioButton,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = fadeIn(animationSpec = tween(durationMillis = 1000), initialAlpha = 0.0f),
        exit = fadeOut(animationSpec = tween(durationMillis = 1000), targetAlpha = 0.0f)
        ) {
            // this@Box is passed as the toggle's scope. The theme color's packed value is wrapped
            // in a LongRef.
            AlarmItemsToggle(selected, this@Box, onUpdate, Ref.LongRef().apply { element = enableColor.value.toLong() }, isDark)(this)
        }
    }

}
}


/**
 * A stateless switch: it never flips itself but asks onUpdate for the opposite of selected, and
 * the caller must pass the new value back. The knob sits at the top end when on and at the top
 * start when off. The track is enableColor when on and disableColor at 40% alpha when off.
 */
@Composable
fun CustomToggleButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onUpdate: (Boolean) -> Unit,
    onUpdate_enable: Boolean = true,
    enableColor: Color,
    disableColor: Color,
    isDark: Boolean
) {
    val selectedModifier = modifier.width(50.dp)
    // Remembered per onUpdate and selected pair, so the click lambda is rebuilt whenever either
    // changes and never sends a stale value.
    val toggle = remember(onUpdate, selected) {
        { onUpdate(!selected) }
    }
    Card(
        modifier = selectedModifier.noRippleClickable_(
            enabled = onUpdate_enable,
            onClick = toggle
        ),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp
    ) {
        val align = if (selected) Alignment.TopEnd else Alignment.TopStart
        Box(
            modifier = Modifier.background(
                color = if (selected)
                    enableColor
                else
                    disableColor.copy(alpha = 0.4f)
            ),
            contentAlignment = align
        ) {
            CheckCircle(Modifier.padding(5.dp), isDark)
        }
    }
}

// Extension to remove ripple
fun Modifier.noRippleClickable_(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    // composed gives each modified element its own remembered interaction source. Setting
    // indication to null is what removes the ripple.
    val source = remember { MutableInteractionSource() }
    // Rebuilt only when onClick changes.
    val action = remember(onClick) { { onClick() } }
    clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        onClick = action
    )
}


/**
 * A 20 dp circle, filled black in dark mode and white otherwise, used as the knob of
 * CustomToggleButton.
 */
@Composable
fun CheckCircle(modifier: Modifier = Modifier, isDark: Boolean) {
    Card(
        modifier = modifier.size(20.dp), // Fixed size for the circle
        shape = CircleShape,
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .background(if (isDark) Color.Black else Color.White) // Solid color inside the circle
        )
    }
}

/**
 * A fixed 65 dp bar. The back arrow at the start runs onClickAction, and the title is centred
 * across the full width. The text size comes from utils.fontsizefortoppar through getNonScaledSp.
 */
@Composable
fun alarmScreentopAppBar(mainActivity: MainActivity, onClickAction:()->Unit, title:String, isDark: Boolean) {


    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(65.dp)
            .background(if (isDark) Color(AndroidColor.parseColor("#454545")) else Color.White),
        contentAlignment = Alignment.TopStart // Align the content to the top
    ) {

        IconButton(onClick = onClickAction, modifier = Modifier
            .size(utils.iconfortopbar.dp)
            .align(Alignment.CenterStart)) {
            Icon(Icons.Default.KeyboardArrowLeft,"", modifier = Modifier.size(utils.iconfortopbar.dp), tint = if (isDark) Color.White else Color.Black)
        }


        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center), // Align text at the center
            color = if (isDark) Color.White else Color.Black, // Change color based on dark mode
            fontSize = getNonScaledSp(utils.fontsizefortoppar), // Use the getNonScaledSp function
            fontWeight = FontWeight.ExtraBold // Use ExtraBold style
        )
    }
    }


/**
 * Builds the "alarm in H hour M minite" text for the soonest future ring among active alarms, or
 * an empty string when there is none. Each alarm becomes a datvalues holding weekday numbers from
 * 1 (Sunday) to 7 (Saturday), with -1 for days that are off, or null when repeat is off.
 */
fun DateCount(getListofAlarm: List<alarmclockentity>): String {
    val filteredAlarms = getListofAlarm.filter { it.isAlarmActive }
        .map { alarmItem ->
            datvalues(
                alarmItem.hour,
                alarmItem.minite,
                if (alarmItem.isRepeatEnable) {
                    listOf(
                        if (alarmItem.sun) 1 else -1,
                        if (alarmItem.mon) 2 else -1,
                        if (alarmItem.tue) 3 else -1,
                        if (alarmItem.wed) 4 else -1,
                        if (alarmItem.thu) 5 else -1,
                        if (alarmItem.fri) 6 else -1,
                        if (alarmItem.sat) 7 else -1
                    )
                } else null,
                alarmItem.id
            )
        }


    // One entry per ring: a single entry for a non-repeating alarm, and one per enabled weekday
    // for a repeating one.
    val combinedTimes = mutableListOf<datvalues2>()

    for (time in filteredAlarms) {
        // A repeating alarm always carries seven values, so only non-repeating alarms take this
        // branch. A repeating alarm with every day off adds nothing.
        if (time.repeatDays.isNullOrEmpty()) {
            // For entries without repeat days
            val calendar = Calendar.getInstance()
            // Today's date at the alarm's clock time, with seconds left at their current value. An
            // entry already at or before now is dropped by the filter below.
            calendar[Calendar.HOUR_OF_DAY] = time.hour
            calendar[Calendar.MINUTE] = time.minute
            combinedTimes += datvalues2(
                timstamp = calendar.timeInMillis, hour = time.hour, minute = time.minute, isRepeat = false, id = time.id
            )
        } else {
            for (dayOfWeek in time.repeatDays) {
                if (dayOfWeek != -1) {
                    // For entries with repeat days
                    val calendar = Calendar.getInstance()
                    // Calendar resolves this within the current week, so the date can fall before
                    // today; those entries are moved to the same day next week.
                    calendar[Calendar.DAY_OF_WEEK] = dayOfWeek
                    calendar[Calendar.HOUR_OF_DAY] = time.hour
                    calendar[Calendar.MINUTE] = time.minute
                    // Example: on Wednesday at 10:00, a Monday 07:00 entry resolves to this week's
                    // Monday, which has passed, so it moves to next Monday. A Wednesday 11:00
                    // entry stays today.
                    if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_YEAR, 7)
                    combinedTimes += datvalues2(
                        timstamp = calendar.timeInMillis, hour = time.hour, minute = time.minute, isRepeat = true, id = time.id
                    )
                }
            }
        }
    }

    val calendar = Calendar.getInstance()
    // Sorted by time and filtered to times after now, so first() is the soonest ring.
    val currentTime = combinedTimes.sortedBy { it.timstamp }.filter { it.timstamp > calendar.timeInMillis }

    if (currentTime.isNotEmpty()) {
        println("highLevel ${currentTime.first()}")
    }
    // hourDifference compares clock hour and minute only, so the figure is the time of day left
    // until that ring.
    return if (currentTime.isNotEmpty()){ "alarm in ${hourDifference(currentTime.first().timstamp).hour} hour ${hourDifference(currentTime.first().timstamp).minite} minite"} else ""
}

/**
 * Maps Calendar weekday numbers, 1 for Sunday through 7 for Saturday, to English names. Any other
 * value throws ArrayIndexOutOfBoundsException.
 */
fun getDayOfWeekName(dayOfWeek: Int): String {
    val daysOfWeek = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    return daysOfWeek[dayOfWeek - 1]
}

/**
 * Picks the alarm that rings soonest. An alarm whose repeat days include today is measured to
 * today's time, or the same time a day later if that has passed. Every other alarm is measured to
 * its next clock occurrence within a day. An empty list returns null.
 */
fun getNextRingAlarm(alarms: List<datvalues>): datvalues? {
    if (alarms.isEmpty()) return null

    val now = Calendar.getInstance()
    val currentDayOfWeek = now.get(Calendar.DAY_OF_WEEK)
    val currentHour = now.get(Calendar.HOUR_OF_DAY)
    val currentMinute = now.get(Calendar.MINUTE)

    // Two running minima: one for alarms set for today's weekday and one for the rest; the return
    // compares them, and a tie goes to closestAlarm. Example: at 10:00, a repeat-today alarm at
    // 11:00 (60 minutes) loses to a non-repeating one at 10:30 (30 minutes).
    var closestAlarm: datvalues? = null
    var closestTimeInMillis = Long.MAX_VALUE
    var nextTodayAlarm: datvalues? = null
    var nextTodayTimeInMillis = Long.MAX_VALUE

    for (alarm in alarms) {
        // Today's date with the alarm's hour and minute. Seconds and milliseconds keep their
        // current values.
        val alarmTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, alarm.hour)
            set(Calendar.MINUTE, alarm.minute)
        }

        val isExecutedOnCurrentDay = alarm.repeatDays?.contains(currentDayOfWeek) == true

        // Adding 1 to DAY_OF_WEEK moves the date forward one day, the same as the DAY_OF_YEAR add
        // in the other branch.
        if (isExecutedOnCurrentDay) {
            // If alarm is due to ring today
            if (alarmTime.before(now)) {
                // If the alarm is due today but the time has passed, move it to the next day
                alarmTime.add(Calendar.DAY_OF_WEEK, 1)
            }

            val timeDifference = alarmTime.timeInMillis - now.timeInMillis

            if (timeDifference < nextTodayTimeInMillis) {
                nextTodayTimeInMillis = timeDifference
                nextTodayAlarm = alarm
            }
        } else {
            // For alarms that are not due to ring today
            if (alarmTime.before(now)) alarmTime.add(Calendar.DAY_OF_YEAR, 1)
            val timeDifference = alarmTime.timeInMillis - now.timeInMillis

            if (timeDifference < closestTimeInMillis) {
                closestTimeInMillis = timeDifference
                closestAlarm = alarm
            }
        }
    }

    // Prioritize nextTodayAlarm if it exists and is sooner than the closestAlarm
    return if (nextTodayAlarm != null && (closestAlarm == null || nextTodayTimeInMillis < closestTimeInMillis)) {
        nextTodayAlarm
    } else {
        closestAlarm
    }
}

/**
 * Minutes from the current clock time to the clock time of storeTimestamp, split into hours and
 * minutes. Only the HH and mm fields are compared, so the date is ignored. Equal clock times give
 * 0 hours 0 minutes.
 */
fun hourDifference(storeTimestamp : Long): timevalue {
    val compareOutputtimeStamp = Calendar.getInstance().timeInMillis
    // Define the date format
    val hourDateFormat = SimpleDateFormat("HH")
    val minuiteDateFormat = SimpleDateFormat("mm")
    // Get current time and alarm time in the same format
    val startHour = hourDateFormat.format(storeTimestamp)
    val startminite = minuiteDateFormat.format(storeTimestamp)
    val currentHour = hourDateFormat.format(compareOutputtimeStamp)
    val currentminite = minuiteDateFormat.format(compareOutputtimeStamp)

    // Wraps across midnight, e.g. alarm 07:30 and current 22:00 give 9 hours 30 minutes; alarm
    // 07:30 and current 07:00 give 0 hours 30 minutes.
    val diffMinutes = ((startHour.toInt() * 60 + startminite.toInt()) - (currentHour.toInt() * 60 + currentminite.toInt()) + 1440) % 1440
    val hour = diffMinutes / 60
    val minite = diffMinutes % 60

    return timevalue(hour,minite)
}

/**
 * Finds the next ring among active alarms and returns getDuration for it against now with seconds
 * cleared. It returns an empty string when no alarm is active or no candidate time is collected.
 */
fun LogicThree(mainActivity: MainActivity): String {
    val finalListvalue = mutableListOf<Long>()
    val activeAlarmList = ViewModelProvider(mainActivity).get(alarmclock_viewModel::class.java)
    val getAlarmist = activeAlarmList.getActiveAlarmList(true)
    var daysvalueconvert = ""
    if (!getAlarmist.isNullOrEmpty()) {

        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Fetched once. These timestamps are added to the candidates unchanged.
        val nonRepeatingAlarmValues = activeAlarmList.getNonRepeatingObjects(false,Calendar.getInstance().timeInMillis,true)

        // Seven slots, from Sunday at index 0 to Saturday at 6. Each holds that weekday's active
        // repeating alarms as timestamps in the coming week.
        val sortedAlarmList = MutableList<List<Long>>(7){ emptyList() }
        // dayDiff counts the days ahead to the slot's weekday, 0 for today. Example: on Thursday
        // (5), the Monday slot gets (2 - 5 + 7) % 7 = 4, which is Monday four days ahead. Today's
        // slot stays today even if the time has passed. A DAY_OF_MONTH past the month's end rolls
        // into the next month because Calendar is lenient by default.
        sortedAlarmList[0] = activeAlarmList.getSundayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (1 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            // This slot leaves seconds at the current value, while the other six set them to 20.
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar.timeInMillis
        }
        sortedAlarmList[1] = activeAlarmList.getMondayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (2 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[2] = activeAlarmList.getTuedayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (3 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[3] = activeAlarmList.getWeddayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (4 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[4] = activeAlarmList.getthusdayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (5 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }


        sortedAlarmList[5] = activeAlarmList.getfridayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (6 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[6] = activeAlarmList.getsatdayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (7 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        // Rotate the week so that today's alarms come first
        val LoopList = sortedAlarmList.subList(currentDay - 1, sortedAlarmList.size) + sortedAlarmList.subList(0, currentDay - 1)
        println("LoopList $LoopList")

        // Example of the rotation: on Thursday (5) the order is Thursday, Friday, Saturday,
        // Sunday, Monday, Tuesday, Wednesday.
        if (LoopList.isNotEmpty()){
            println("LoopList Loop ${LoopList.size}")
                // With no repeating alarms at all, only the non-repeating timestamps are
                // candidates.
                if (LoopList[0].isEmpty() && LoopList[1].isEmpty() && LoopList[2].isEmpty() && LoopList[3].isEmpty() && LoopList[4].isEmpty() && LoopList[5].isEmpty() && LoopList[6].isEmpty()){
                    finalListvalue += nonRepeatingAlarmValues.map { it.timestamp }
                    println("Non repeating value $finalListvalue")
                }else{
                    var countvalue = 0
                    // Walks the days from today onward and stops at the first day that still has a
                    // future time, taking all of that day's times plus the non-repeating ones.
                    // countvalue reaches 7 only when no day had a future time, and then only the
                    // non-repeating times are added.
                    for (listofList in LoopList){
                        val value = listofList?.find { alarm ->
                            alarm > Calendar.getInstance().timeInMillis
                        }
                        if (listofList != null && listofList.isNotEmpty()){
                            if (value != null){

                                finalListvalue += listofList
                                if (!finalListvalue.containsAll(nonRepeatingAlarmValues.map { it.timestamp })){
                                    finalListvalue += nonRepeatingAlarmValues.map { it.timestamp }
                                }

                                println("finalListValue $countvalue $finalListvalue")
                                break

                            }

                        }
                        countvalue++
                        println("countvalue $countvalue $finalListvalue")
                        if (countvalue == LoopList.size){
                            if (!finalListvalue.containsAll(nonRepeatingAlarmValues.map { it.timestamp })){
                                finalListvalue += nonRepeatingAlarmValues.map { it.timestamp }
                            }
                        }
                    }
                }


            println("LoopList finalListvalue  $finalListvalue")
            if (finalListvalue.isNotEmpty()) {
                // Takes the soonest time after now from the sorted list; the let repeats the same
                // search and yields the same value. If no time is in the future, the first
                // collected value is used, which is at or before now.
                val oneAlarmTime = finalListvalue.sorted().find {
                    it > Calendar.getInstance().timeInMillis
                }?.let {
                    finalListvalue.sorted().find { alarm ->
                        alarm > Calendar.getInstance().timeInMillis
                    }
                } ?: finalListvalue.first()

                // oneAlarmTime is taken from a non-empty list here, so this check always holds.
                if (oneAlarmTime != null) {
                    println("daysvalueconvert ${getDuration(oneAlarmTime,Calendar.getInstance().timeInMillis)}")
                }

                // Now is taken with seconds zeroed before getDuration is called.
                daysvalueconvert = if (oneAlarmTime != null) {
                    val value = Calendar.getInstance().apply {
                        this.set(Calendar.SECOND, 0)
                    }
                    getDuration(oneAlarmTime,value.timeInMillis)

                } else ""

            }

        }


    }
    // Empty unless an active alarm existed and a candidate time was found.
    return daysvalueconvert
}
