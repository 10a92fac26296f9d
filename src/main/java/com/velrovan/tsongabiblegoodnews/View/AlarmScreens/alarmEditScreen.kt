/*
 * Edits one alarm clock. File-level state, filled by the alarm list before navigation, feeds a
 * scrolling form with time wheels, title and emoji, snooze, tone, vibration, repeat days and an
 * early notification. The form changes that shared state directly, and nothing is stored until
 * Save. Then saveAlarm turns the 12-hour wheel values into the next timestamp, replaces the
 * alarm's old rows (idsList) with one new row, and schedules it when exact alarms are allowed. The
 * tone picker is a bottom sheet driven by musicSheetOpen, and the emoji picker is an overlay drawn
 * on top. The back key closes whichever is open before it leaves the screen.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.permisstionask
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.removeSameTimeNotification
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmTonecategoryViewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmtoneviewmodel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

// The editor's state. The alarm list fills it before it opens the editor, for a new alarm or
// from the tapped alarm.
var alarmTitle by mutableStateOf("")
/**
 * The chosen tone, used as a song id for the name lookup. saveAlarm stores it as alarmSound only
 * while the tone switch is on, and otherwise stores an empty string.
 */
var userSelectedUri: String? by mutableStateOf("")
// ids of the stored rows of the alarm being edited (empty for a new alarm)
val idsList = ArrayList<Int>()
/**
 * The day toggles run in Mon..Sun order. saveAlarm reads them by index 0 to 6 into mon..sun, so
 * the order must stay matched. Entries are replaced, never mutated, so the state list sees each
 * change.
 */
val dayList = mutableStateListOf(
    dayEnable("Mon", false), dayEnable("Tue", false), dayEnable("Wed", false), dayEnable("Thu", false),
    dayEnable("Fri", false), dayEnable("Sat", false), dayEnable("Sun", false)
)
var hours_Time = 0
var minites_Time = 0
/**
 * hourStartIndex and minites_Time become the first visible indices of the wheels, clamped to 0..11
 * and 0..59. A start index k centres hour k+1 and minute k, so hourStartIndex 6 shows 7.
 */
var hourStartIndex = 0
var minitesStartIndex = 0
// true: AM
val selectAm_Pm = mutableStateOf(true)
/**
 * snoozeDoggle turns snooze on. snoozeDoggle_dropDown is the expanded flag of the snooze-minutes
 * menu.
 */
val snoozeDoggle = mutableStateOf(false)
val snoozeDoggle_dropDown = mutableStateOf(false)
val alarmtoneDoggle = mutableStateOf(false)
val vibrationtoneDoggle = mutableStateOf(false)
val repeatDoggle = mutableStateOf(false)
val setbeforeAlarmDoggle = mutableStateOf(false)
/**
 * The snooze minutes start at 3. From the menu they can only become one of snoozeTimes, and they
 * are saved whether or not snooze is on.
 */
var snoozetimeselect by mutableStateOf(3)
/**
 * The minutes before the alarm for the early notification. saveAlarm stores this value only while
 * setbeforeAlarmDoggle is on, and 0 otherwise.
 */
var notificationTimeSelect by mutableStateOf(5)
val enableEmpojiUIpopup = mutableStateOf(false)
/**
 * -1 means no emoji is chosen. The title field then shows emojiUi[0], and saveAlarm stores the -1
 * as it is.
 */
var selectEmojiIndex by mutableStateOf(-1)
/**
 * There are nine drawables, and an index into this list is what gets saved as empojiIndex.
 */
val emojiUi = listOf(
    R.drawable.alarm_emoji_one, R.drawable.alarm_emoji_two, R.drawable.alarm_emoji_three,
    R.drawable.alarm_emoji_four, R.drawable.alarm_emoji_five, R.drawable.alarm_emoji_six,
    R.drawable.alarm_emoji_seven, R.drawable.alarm_emoji_eight, R.drawable.alarm_emoji_nine
)

/**
 * Two pad rows at each end let 1 and 12 reach the middle of a five-row wheel, where the middle row
 * is firstVisibleItemIndex + 2. Index 0 centres hourList[2] = 1, and index 11 centres hourList[13]
 * = 12.
 */
private val hourList = listOf(0, 0) + (1..12).toList() + listOf(0, 0)
/**
 * The minute list has the same layout with -1 as the blank pad value. Index k centres
 * minuteList[k+2] = k, so the minute can seed the wheel state unchanged.
 */
private val minuteList = listOf(-1, -1) + (0..59).toList() + listOf(-1, -1)
/**
 * The snooze menu offers these minutes, and the early-notification menu below offers
 * beforeNotificationTimes.
 */
private val snoozeTimes = listOf(3, 5, 10, 15, 20, 30)
private val beforeNotificationTimes = listOf(5, 10, 15, 30)

// Items of the snooze time menu of SnoozeTimeDropdownContent.
internal object AlarmEditScreenSingletons {
    // Each item sets the shared snooze minutes and closes the menu by clearing
    // snoozeDoggle_dropDown, which SnoozeTimeDropdownContent reads as its expanded flag.
    val lambda1: @Composable ColumnScope.() -> Unit = {
        for (time in snoozeTimes) {
            DropdownMenuItem(onClick = {
                snoozetimeselect = time
                snoozeDoggle_dropDown.value = false
            }) {
                Text(text = "$time min", fontSize = utils.fotnsizeSmall.sp, color = Color.Black)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun alarmEditScreen(mainActivity: MainActivity, navController: NavHostController) {
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val themeColor = Color(android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme)))
    val textColor = if (isDark) Color.White else Color.Black
    // With the activity as owner, this is the same activity-scoped view model instance that the
    // other screens get.
    val viewmodelobj = ViewModelProvider(mainActivity).get(alarmclock_viewModel::class.java)
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Only the initial index is used, when the state is first created, so later changes to the
    // globals do not move a wheel that already exists.
    val hourState = rememberLazyListState(hourStartIndex.coerceIn(0, 11))
    val minuteState = rememberLazyListState(minites_Time.coerceIn(0, 59))
    // A local copy of the selection for the popup. The global changes only through
    // EmojiPopupConfirm.
    val selectEmpoji = remember { mutableStateOf(selectEmojiIndex) }

    // This runs once on entry. An empty idsList means a new alarm and gives -1. Otherwise the
    // index comes from the first stored row, or -1 when no row is found.
    LaunchedEffect(true) {
        // The emoji is not part of the list's hand-over: take it from the stored alarm.
        selectEmojiIndex = if (idsList.isEmpty()) -1
        else viewmodelobj.getDetailsById(idsList[0])?.empojiIndex ?: -1
        // This keeps the popup's copy in step with the loaded index.
        selectEmpoji.value = selectEmojiIndex
    }
    // Each change of musicSheetOpen shows or hides the sheet, and the animation is awaited inside
    // the effect's coroutine.
    LaunchedEffect(musicSheetOpen) {
        if (musicSheetOpen) sheetState.show() else sheetState.hide()
    }
    // A swipe-down hides the sheet without touching the flag. When isVisible turns false while
    // musicSheetOpen is still true, the dismiss handler runs to bring them back in line.
    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible && musicSheetOpen) MusicSheetDismiss()
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { alarmToneSheet(mainActivity, pagerState, scope, isDark, themeColor) }
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    backgroundColor = if (isDark) Color.Black else themeColor,
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }, content = AlarmEditBackIcon)
                    },
                    title = { Text(text = mainActivity.resources.getString(R.string.set_alarm), color = Color.White) }
                )
            },
            backgroundColor = if (isDark) Color(android.graphics.Color.parseColor("#454545")) else Color.White
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding).padding(start = 15.dp, end = 15.dp)) {
                item(content = AlarmEditItemSpacer)
                item {
                    Text(text = mainActivity.resources.getString(R.string.set_time), color = textColor, fontWeight = FontWeight.Bold)
                    Row(
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both wheels use timeWheel. The hour rows come from ScrollListItemContent
                        // and the minute rows from minuteItemContent below.
                        timeWheel(hourState, hourList, ScrollListItemContent(hourList, hourState, hourList, themeColor))
                        Text(text = ":", fontSize = 30.sp, color = textColor)
                        timeWheel(minuteState, minuteList, minuteItemContent(minuteState, themeColor))
                        Column(modifier = Modifier.padding(start = 20.dp)) {
                            // Both labels read the same flag, one of them negated, so exactly one
                            // is highlighted at a time.
                            amPmLabel("AM", selectAm_Pm.value, themeColor) { selectAm_Pm.value = true }
                            amPmLabel("PM", !selectAm_Pm.value, themeColor) { selectAm_Pm.value = false }
                        }
                    }
                }
                item(content = AlarmEditItemSpacer)
                item {
                    Text(text = mainActivity.resources.getString(R.string.alarm_title), color = textColor, fontWeight = FontWeight.Bold)
                    // The typed text goes to AlarmTitleLengthCheck and is not written to
                    // alarmTitle here.
                    OutlinedTextField(
                        value = alarmTitle,
                        onValueChange = { AlarmTitleLengthCheck(it) },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        placeholder = { Text(mainActivity.resources.getString(R.string.label_type_your_tittle_here)) },
                        trailingIcon = {
                            IconButton(onClick = { TitleSetFieldOpenEmojiPopup() }) {
                                // An index outside emojiUi, such as the -1 of a new alarm, shows
                                // the first emoji. This affects the display only; the stored index
                                // is unchanged.
                                Image(
                                    painter = painterResource(id = emojiUi[if (selectEmojiIndex in emojiUi.indices) selectEmojiIndex else 0]),
                                    contentDescription = null,
                                    modifier = Modifier.size(30.dp)
                                )
                            }
                        }
                    )
                }
                item(content = AlarmEditItemSpacer)
                item {
                    settingRow(mainActivity.resources.getString(R.string.snozze_time), snoozeDoggle.value, themeColor, isDark) { SnoozeDoggleFlip() }
                    // The exposed box's expand request goes to SnoozeDropDownSync, and its content
                    // is SnoozeTimeDropdownContent, which reads the same flags.
                    ExposedDropdownMenuBox(
                        expanded = snoozeDoggle_dropDown.value,
                        onExpandedChange = { SnoozeDropDownSync() },
                        content = SnoozeTimeDropdownContent
                    )
                }
                item {
                    // Turning the tone switch off clears the chosen tone at once. Turning it on
                    // does not set the flag in this branch; it opens the tone sheet on a coroutine
                    // through openMusicSheetToCategory.
                    settingRow(mainActivity.resources.getString(R.string.alarm_tone), alarmtoneDoggle.value, themeColor, isDark) {
                        if (alarmtoneDoggle.value) {
                            alarmtoneDoggle.value = false
                            userSelectedUri = ""
                        } else {
                            val toneViewModel = ViewModelProvider(mainActivity).get(alarmtoneviewmodel::class.java)
                            val categoryViewModel = ViewModelProvider(mainActivity).get(alarmTonecategoryViewmodel::class.java)
                            scope.launch { openMusicSheetToCategory(toneViewModel, categoryViewModel, pagerState) }
                        }
                    }
                    // The tone name shows only while the switch is on and a tone id is stored. A
                    // lookup that finds nothing shows an empty string. Tapping the name reopens
                    // the sheet.
                    if (alarmtoneDoggle.value && !userSelectedUri.isNullOrEmpty()) {
                        val toneName = ViewModelProvider(mainActivity)
                            .get(alarmtoneviewmodel::class.java)
                            .getSongDetailBySongId(userSelectedUri)?.songName ?: ""
                        Text(
                            text = toneName,
                            color = themeColor,
                            modifier = Modifier.clickable { musicSheetOpen = true }.padding(bottom = 8.dp)
                        )
                    }
                }
                item {
                    settingRow(mainActivity.resources.getString(R.string.vibration), vibrationtoneDoggle.value, themeColor, isDark) { VibrationToneToggle() }
                }
                item {
                    settingRow(mainActivity.resources.getString(R.string.repeat), repeatDoggle.value, themeColor, isDark) { RepeatDoggleToggle() }
                    // The day chips show only while repeat is on. Their values are kept when
                    // repeat is turned off, but saveAlarm ignores them then.
                    if (repeatDoggle.value) {
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                            // A tap replaces the entry with its flag flipped, so ("Mon", false)
                            // becomes ("Mon", true).
                            dayList.forEachIndexed { index, day ->
                                Card(
                                    modifier = Modifier.size(40.dp).clickable { dayList[index] = dayEnable(day.day, !day.enable) },
                                    shape = RoundedCornerShape(20.dp),
                                    backgroundColor = if (day.enable) themeColor else Color.LightGray
                                ) {
                                    Box(contentAlignment = Alignment.Center) {
                                        Text(text = day.day, color = Color.White, fontSize = 11.sp)
                                    }
                                }
                            }
                        }
                    }
                }
                item {
                    settingRow(mainActivity.resources.getString(R.string.set_before_notification), setbeforeAlarmDoggle.value, themeColor, isDark) {
                        setbeforeAlarmDoggle.value = !setbeforeAlarmDoggle.value
                    }
                    if (setbeforeAlarmDoggle.value) {
                        // expanded is remembered inside the conditional, so the menu is closed
                        // again whenever the switch goes off and back on.
                        val expanded = remember { mutableStateOf(false) }
                        Row(modifier = Modifier.clickable { expanded.value = true }.background(themeColor, RoundedCornerShape(6.dp)).padding(6.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "$notificationTimeSelect min", color = Color.White)
                            BeforeNotificationDropdownIcon()
                        }
                        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                            for (time in beforeNotificationTimes) {
                                // Picking a value stores it and closes the menu in one step.
                                DropdownMenuItem(onClick = { notificationTimeSelect = time; expanded.value = false }) {
                                    Text(text = "$time min")
                                }
                            }
                        }
                    }
                }
                item(content = AlarmEditItemSpacer)
                item {
                    // The saved time is the middle row of each wheel (first visible index + 2),
                    // read at the moment of the tap. saveAlarm finishes before the screen is
                    // popped.
                    Button(
                        onClick = {
                            saveAlarm(mainActivity, viewmodelobj,
                                hourList[hourState.firstVisibleItemIndex + 2],
                                minuteList[minuteState.firstVisibleItemIndex + 2])
                            navController.popBackStack()
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = themeColor)
                    ) {
                        Text(text = mainActivity.resources.getString(R.string.label_save), color = Color.White)
                    }
                }
                item(content = AlarmEditItemSpacer)
            }
        }
    }

    // This is drawn after the ModalBottomSheetLayout, so the overlay covers the whole screen. A
    // tap on the scrim closes it without applying the selection.
    if (enableEmpojiUIpopup.value) {
        Box(
            modifier = Modifier.fillMaxSize().background(ModalBottomSheetDefaults.scrimColor).clickable { enableEmpojiUIpopup.value = false },
            contentAlignment = Alignment.Center
        ) {
            Card(modifier = Modifier.width(300.dp).noRippleClickable_(true) {}, shape = RoundedCornerShape(10.dp)) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(10.dp)) {
                    // Nine emoji in three fixed columns make three rows in the 240dp grid.
                    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.height(240.dp), content = EmojiPopupGrid(selectEmpoji))
                    Text(
                        text = mainActivity.resources.getString(R.string.label_click_on_any_one_of_the_emoj_above),
                        textAlign = TextAlign.Center, fontSize = 13.sp
                    )
                    // Done hands the local selection state to EmojiPopupConfirm.
                    TextButton(onClick = EmojiPopupConfirm(selectEmpoji)) {
                        Text(text = mainActivity.resources.getString(R.string.label_done), color = themeColor)
                    }
                }
            }
        }
    }

    // Back closes things in order: an open tone sheet first, then the emoji popup, and only then
    // is the screen popped.
    BackHandler(true) {
        when {
            musicSheetOpen -> MusicSheetDismiss()
            enableEmpojiUIpopup.value -> enableEmpojiUIpopup.value = false
            else -> navController.popBackStack()
        }
    }
}

/**
 * Stores the edited alarm in place of its old rows and schedules it for its next time (today, or
 * tomorrow when that time has passed).
 */
private fun saveAlarm(mainActivity: MainActivity, viewmodelobj: alarmclock_viewModel, hour12: Int, minute: Int) {
    // This converts the 12-hour value to 24-hour. 12 % 12 makes 12 AM midnight (0) and 12 PM noon
    // (12), and 7 PM gives 7 + 12 = 19.
    val hour = (hour12 % 12) + if (selectAm_Pm.value) 0 else 12
    // The calendar holds today's date at the chosen time, with seconds and milliseconds set to
    // zero.
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = hour
    calendar[Calendar.MINUTE] = minute
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    // A time already past today moves forward one day, so 06:00 saved at 09:00 is set for 06:00
    // tomorrow.
    if (Calendar.getInstance().timeInMillis > calendar.timeInMillis) {
        calendar.timeInMillis = calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)
    }
    // Repeat counts only when at least one day is ticked. With none ticked, the alarm is saved as
    // a one-shot with every day flag false.
    val isRepeat = repeatDoggle.value && dayList.any { it.enable }
    // The id is 0 at this point. The id that insertAlarm returns is copied in below.
    val alarm = alarmclockentity(
        id = 0,
        timestamp = calendar.timeInMillis,
        hour = hour,
        minite = minute,
        isAlarmActive = true,
        alarmTitle = alarmTitle,
        isSnoozeEnable = snoozeDoggle.value,
        snoozeTime = snoozetimeselect,
        isRepeatEnable = isRepeat,
        mon = isRepeat && dayList[0].enable,
        tue = isRepeat && dayList[1].enable,
        wed = isRepeat && dayList[2].enable,
        thu = isRepeat && dayList[3].enable,
        fri = isRepeat && dayList[4].enable,
        sat = isRepeat && dayList[5].enable,
        sun = isRepeat && dayList[6].enable,
        empojiIndex = selectEmojiIndex,
        setBeforeNotification = if (setbeforeAlarmDoggle.value) notificationTimeSelect else 0,
        alarmSound = if (alarmtoneDoggle.value) userSelectedUri ?: "" else "",
        isVibrationEnable = vibrationtoneDoggle.value
    )
    // Each old id goes through cancelAlarm, and the old rows are deleted before the new row is
    // inserted, so an edit replaces the alarm instead of adding a second one. Clearing idsList
    // makes the next new alarm start with no ids.
    idsList.forEach { cancelAlarm(mainActivity, it) }
    // The copy is passed because idsList is cleared on the next line.
    if (idsList.isNotEmpty()) viewmodelobj.deleteAlarmsById(ArrayList(idsList))
    idsList.clear()
    // The Long that the insert returns is narrowed to Int and copied in, so setAlarm gets the row
    // with its stored id.
    val saved = alarm.copy(id = viewmodelobj.insertAlarm(alarm).toInt())
    // A missing notification permission only raises the permisstionask flag. Saving and scheduling
    // still go ahead.
    if (!isPostNotificationpermissionEnabledHome(mainActivity)) {
        permisstionask.value = true
    }
    // Without exact-alarm permission the alarm is stored but not scheduled.
    // removeSameTimeNotification runs for the same hour and minute before setAlarm.
    if (canExactAlarmsBeScheduled(mainActivity)) {
        removeSameTimeNotification(mainActivity, hour, minute, viewmodelobj)
        setAlarm(mainActivity, hour, minute, mainActivity, saved, saved.isRepeatEnable, saved.setBeforeNotification, calendar)
    }
    // The current time is always a new value, so anything that observes screenRefresh sees a
    // change.
    screenRefresh.value = System.currentTimeMillis()
    triggerTime = LogicThree(mainActivity)
}

// One wheel of the time picker; the entry two rows below the first visible one is the chosen one.
@Composable
private fun timeWheel(state: LazyListState, values: List<Int>, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
    // 40dp rows in a 200dp column show five rows, which is why the middle row is the first visible
    // index + 2. Snap flinging makes the wheel stop on a row boundary.
    LazyColumn(
        state = state,
        modifier = Modifier.width(60.dp).height(200.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberSnapFlingBehavior(state)
    ) {
        items(values.size) { index ->
            Box(modifier = Modifier.height(40.dp), contentAlignment = Alignment.Center) {
                itemContent(index)
            }
        }
    }
}

// The minute wheel shows 00 to 59; its padding rows (-1) stay blank.
private fun minuteItemContent(state: LazyListState, themeColor: Color): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val minute = minuteList[index]
    val centre = state.firstVisibleItemIndex + 2
    Text(
        text = if (minute < 0) " " else String.format("%02d", minute),
        fontSize = if (index == centre) 30.sp else if (index == centre - 1 || index == centre + 1) 25.sp else 20.sp,
        color = if (index == centre) themeColor else Color(0xFFE6E6E6)
    )
}

/**
 * The selected label uses the theme colour, and the other one light grey.
 */
@Composable
private fun amPmLabel(label: String, selected: Boolean, themeColor: Color, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        color = if (selected) themeColor else Color(0xFFE6E6E6),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

// A labelled row with the editor's switch.
@Composable
private fun settingRow(label: String, selected: Boolean, themeColor: Color, isDark: Boolean, onToggle: () -> Unit) {
    // The label colour follows isDark. The switch's toggle is passed through to onToggle, and the
    // off colour also depends on isDark.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = if (isDark) Color.White else Color.Black, fontWeight = FontWeight.Bold)
        CustomToggleButton(
            selected = selected,
            onUpdate = { onToggle() },
            enableColor = themeColor,
            disableColor = if (isDark) Color.Gray else Color.LightGray,
            isDark = isDark
        )
    }
    // The 2dp spacer follows every setting row, including rows that show extra content below.
    Spacer(modifier = Modifier.height(2.dp))
}
