package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity

// Header item of the alarm list: top bar, bell and the time left to the next alarm.
@Composable
fun LazyItemScope.alarmHomeScreenHeader(
    mainActivity: MainActivity,
    isDark: Boolean,
    alarmList: List<alarmclockentity>,
    screenSize: Int,
    listState: LazyListState,
    navController: NavHostController
) {
    val alarms = remember { mutableStateOf(alarmList) }
    alarms.value = alarmList
    AlarmHomescreenItem(alarms, mainActivity, isDark, screenSize, listState, navController)
}

// Horizontal offset of the bell, following the list's scroll.
@Composable
fun LazyListState.alarmAnimationOffset(): State<Float> =
    remember(this) { derivedStateOf(AlarmHomeScreenListOffset(this)) }

// Horizontal offset of the "alarm in ..." text, twice the scroll offset.
@Composable
fun LazyListState.alarmSlideOffset(): State<Float> =
    remember(this) { derivedStateOf(AlarmHomeScreenScrollOffsetDoubled(this)) }
