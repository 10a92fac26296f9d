package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun disableAllActiveAlarmsWhenClickCancel(
    alarmViewModelObj: alarmclock_viewModel,
    mainActivity: MainActivity
)
 {
    // Read the active alarms before disabling them, otherwise there would be nothing left to
    // cancel.
    val allActiveAlarm: List<alarmclockentity> = alarmViewModelObj.getActiveAlarms(true)
    for (alarm1 in allActiveAlarm)
    {
        cancelAlarm(mainActivity, alarm1.id)
    }

    alarmViewModelObj.disableAllActivieAlarm(false, true)
}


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


    val visibleState = remember {
        derivedStateOf {
            // Shows the bar once the first item has scrolled away or moved more than 200 px;
            // derivedStateOf only triggers recomposition when this boolean flips.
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



fun upcommingAlarmTime(ActiveRepeativeAlarm: List<alarmclockentity>): Long{

    val timestamps = ActiveRepeativeAlarm.map { it.timestamp }

    val currentTimestamp = System.currentTimeMillis()

    // Takes the first timestamp later than now in list order, so it is the nearest one only when
    // the list is sorted by time.
    val nearestTimestamp = timestamps.firstOrNull { it > currentTimestamp }

    if(nearestTimestamp!=null) {

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = nearestTimestamp

        // Convert the timestamp to a readable date and time format
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formattedDateTime = dateFormat.format(calendar.time)



        return calendar.timeInMillis   // Return the matching timestamp

    }else{
        // 0L means no alarm lies in the future, including when the list is empty.
        return 0L

    }


}
