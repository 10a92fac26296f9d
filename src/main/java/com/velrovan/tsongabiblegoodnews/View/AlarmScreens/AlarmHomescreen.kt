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

/**
 * Top-level state shared with other screens. It is read during composition below, so setting it to
 * a new value forces this screen to recompose.
 */
var screenRefresh: MutableState<Long> = mutableStateOf(0L)
/**
 * Timestamps of the selected alarms. Selection and lookups in this screen match on timestamp, not
 * on id.
 */
var mutiSelectAndDeleteAlarm: SnapshotStateList<Long> = mutableStateListOf()
/**
 * Alarm ids of the same selection, passed to cancelAlarm. Keep it in step with the timestamp list;
 * both are cleared together after a delete.
 */
var mutiSelectAndDeleteAlarmId: ArrayList<Int> = ArrayList()
var triggerTime: String = ""

@Composable
fun alarmHomeScreen(mainActivity: MainActivity,navController: NavHostController){
    val context = mainActivity as Context
    // Alarm count at which the animation box appears: 9 on tablets, 5 otherwise.
    val screenSize = if (utils.isTabDevice(context = context)) 9 else 5
    val alarmPermission = remember{
        mutableStateOf(false)
    }
    val currentContext = LocalContext.current
    // Scoped to the activity, so this screen shares one view model instance with any other screen
    // that asks the same activity.
    val viewmodelobj = ViewModelProvider(mainActivity).get(alarmclock_viewModel::class.java)

    // Only the first alarm per timestamp is kept, so the timestamp lookups below match at most one
    // alarm.
    val alarmList = viewmodelobj.showAllAlarmdatas().distinctBy {
        it.timestamp
    }
    val dogglestatus = utils.sharedHelper.getBoolean(context, utils.dark)
    val themeColor = utils.sharedHelper.getString(context, utils.theme)

    // The constant key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true){
        triggerTime = LogicThree(mainActivity)
    }

    val alarmUtils = alarm_AlarmUtils(context)
    // Reading screenRefresh here subscribes the whole screen to it.
    println("ScreenReresh " + screenRefresh.value.toString())


    Box(modifier = Modifier.fillMaxSize()){
        Column(modifier = Modifier
            .fillMaxSize()
            .background(if (dogglestatus) Color(android.graphics.Color.parseColor("#454545")) else Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ){


//If alarm list is not empty

            if (!alarmList.isNullOrEmpty()){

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
                            alarmHomeScreenHeader(mainActivity, dogglestatus, alarmList, screenSize,scrollstate,navController)
                        }





// Body Part


                        items(alarmList.size){index->
                            alarmListItem(alarmList, index, mainActivity, dogglestatus, currentContext, viewmodelobj, alarmUtils, alarmPermission,navController)
                        }


// This will maintain 60dp empty space below the last item

                        item {
                            // Leaves room so the floating add card at the bottom does not cover
                            // the last alarm.
                            Spacer(modifier = Modifier.size(60.dp))
                        }

                    }




// Show the animation box when the list holds at least screenSize alarms


                    if (alarmList.size >= screenSize){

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


                // weight(1f) gives this column the height left under the top bar, so the Center
                // arrangement centres within that space.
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

                    AddNewAlarmCard(
                        Modifier,Color(
                            android.graphics.Color.parseColor(utils.sharedHelper.getString(context,utils.theme)
                            )
                        )
                        ,{
                            // Resets the shared edit-screen state so the editor opens blank for a
                            // new alarm.
                            alarmTitle = ""
                            userSelectedUri = ""

// Clear list of ids of tone of selected alarms

                            idsList.clear()


                            // Days are replaced with disabled copies rather than edited in place.
                            // The list is only rebuilt when at least one day is enabled.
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
                            val dateformatAM_PM = SimpleDateFormat("a")
                            val dateformathour = SimpleDateFormat("hh")
                            val dateformatMinute = SimpleDateFormat("mm")
                            // "hh" is the 12-hour clock (01–12). At 3:07 PM, hours_Time is 3,
                            // hourStartIndex is 2 and minitesStartIndex is 6.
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
                            // Snooze and notification selections go back to their starting values
                            // for a new alarm.
                            snoozetimeselect = 3
                            notificationTimeSelect = 5
                            navController.navigate(Screen.alarmEditScreen.route)
                        },
                        mutiSelectAndDeleteAlarm.isEmpty(),
                        {
                            // System alarms are cancelled by id before the rows are deleted. Both
                            // selection lists are then cleared, so the next selection starts
                            // empty.
                            mutiSelectAndDeleteAlarmId.forEach {
                                println("Contentvalue $it")
                                cancelAlarm(mainActivity, it)
                            }
                            viewmodelobj.deleteSelectedAlarm(mutiSelectAndDeleteAlarm)
                            mutiSelectAndDeleteAlarm.clear()
                            mutiSelectAndDeleteAlarmId.clear()
                        },
                        {
                            val alarmobj = alarmList.find {
                                // The first selected alarm decides whether the whole selection is
                                // enabled or disabled. The !! throws if no listed alarm has that
                                // timestamp.
                                it.timestamp == mutiSelectAndDeleteAlarm[0]
                            }
                            if (!alarmList.find { it.timestamp == mutiSelectAndDeleteAlarm[0] }!!.isAlarmActive){

// Enable alarm in database

                                viewmodelobj.enableListOfSelectAlarm(true, mutiSelectAndDeleteAlarm)

                                if (alarmobj != null) {
                                    val presentTIme = Calendar.getInstance()
                                    val calendar = Calendar.getInstance()
                                    calendar.set(Calendar.HOUR_OF_DAY, alarmobj.hour)
                                    calendar.set(Calendar.MINUTE, alarmobj.minite)
                                    calendar.set(Calendar.SECOND, 0)
                                    // If the time has already passed today, the alarm moves to
                                    // tomorrow. Example: at 18:00, an alarm for 07:30 is set for
                                    // 07:30 the next day.
                                    if (presentTIme.timeInMillis > calendar.timeInMillis) {
                                        calendar.timeInMillis =
                                            calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)
                                    }

                                    // Clears notifications for the same hour and minute before the
                                    // new schedule is set.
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
                            // The active state is shown only when exactly one alarm is selected;
                            // otherwise false is passed.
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
            // Floats over the list at the bottom. The spacer after the last item keeps that item
            // reachable.
            AddNewAlarmCard(
                modifier = Modifier.align(Alignment.BottomCenter),
                Color(android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(context,utils.theme)
                    ,

                )
                ),
                {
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
                    val dateformatAM_PM = SimpleDateFormat("a")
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
                    mutiSelectAndDeleteAlarmId.forEach {
                        println("Contentvalue $it")
                        cancelAlarm(mainActivity, it)
                    }
                    viewmodelobj.deleteSelectedAlarm(mutiSelectAndDeleteAlarm)
                    mutiSelectAndDeleteAlarm.clear()
                    mutiSelectAndDeleteAlarmId.clear()

                },
                {
                    val alarmobj = alarmList.find {
                        it.timestamp == mutiSelectAndDeleteAlarm[0]
                    }
                    // The first selected alarm's state picks the action. Enabling reschedules that
                    // alarm; disabling cancels it by id.
                    if (!alarmList.find { it.timestamp == mutiSelectAndDeleteAlarm[0] }!!.isAlarmActive){

                        viewmodelobj.enableListOfSelectAlarm(true, mutiSelectAndDeleteAlarm)

                        if (alarmobj != null) {
                            val presentTIme = Calendar.getInstance()
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.HOUR_OF_DAY, alarmobj.hour)
                            calendar.set(Calendar.MINUTE, alarmobj.minite)
                            calendar.set(Calendar.SECOND, 0)
                            // Same roll-over as above: a time already past today is scheduled 24
                            // hours later.
                            if (presentTIme.timeInMillis > calendar.timeInMillis) {
                                calendar.timeInMillis =
                                    calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)
                            }

                            setAlarm(mainActivity, alarmobj.hour, alarmobj.minite, currentContext, alarmobj, alarmobj.isRepeatEnable,
                                alarmobj.setBeforeNotification,calendar
                            )
                        }
                        mutiSelectAndDeleteAlarm.clear()

                    }else{
                        viewmodelobj.enableListOfSelectAlarm(false, mutiSelectAndDeleteAlarm)
                        if (alarmobj != null) {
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



        // Shared flag, so another screen can raise the notification permission prompt over this
        // one.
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

            Box(modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .background(color = ModalBottomSheetDefaults.scrimColor)) {
                alarmPermission(
                    { disableAllActiveAlarmsWhenClickCancel(viewmodelobj, mainActivity)

                        alarmPermission.value = false

                        // A new timestamp always differs from the last value, so the screen is
                        // forced to recompose and reload the alarm state.
                        screenRefresh.value = System.currentTimeMillis()

                    },
                    {
                        // The package URI opens the exact-alarm setting for this app, not a
                        // general settings list.
                        mainActivity.startActivity(
                            Intent(
                                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${mainActivity.packageName}")
                            )
                        )
                        // The prompt is hidden before the user returns. The check below raises it
                        // again on recomposition if permission is still missing.
                        modelbottomsheetsingleswipe.value = false
                        alarmPermission.value = false
                    }, Color(android.graphics.Color.parseColor(themeColor)),
                    mainActivity,
                    modifier = Modifier.align(Alignment.Center))
            }
        }


        // Runs on every composition. Any active alarm without exact-alarm permission shows the
        // prompt.
        val alarmactiveList = viewmodelobj.getActiveAlarms(true)
        if (!alarmactiveList.isNullOrEmpty() && !canExactAlarmsBeScheduled(mainActivity)) {
            alarmPermission.value = true

        }
    }


    // Back clears the multi-selection first and only leaves the screen when nothing is selected.
    BackHandler(true) {
        if (mutiSelectAndDeleteAlarm.isNotEmpty()){
            mutiSelectAndDeleteAlarm.clear()
        }else{
            navController.popBackStack()
        }
    }

}
