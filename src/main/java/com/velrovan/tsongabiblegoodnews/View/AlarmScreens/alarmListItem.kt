/*
 * Renders one alarm row of the alarm list by handing the whole list, the row index and the alarm
 * view model, utilities and permission flag to AlarmHomescreenItem and drawing the row its result
 * produces.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import kotlin.jvm.internal.Ref

// One alarm row of the alarm list.
@Composable
fun LazyItemScope.alarmListItem(
    alarmList: List<alarmclockentity>,
    index: Int,
    mainActivity: MainActivity,
    isDark: Boolean,
    context: Context,
    alarmViewModel: alarmclock_viewModel,
    alarmUtils: alarm_AlarmUtils,
    requestAlarmPermission: MutableState<Boolean>,
    navController: NavHostController
) {
    // The context travels inside a Ref.ObjectRef holder because that is the parameter type
    // AlarmHomescreenItem takes.
    val contextRef = Ref.ObjectRef<Context>()
    contextRef.element = context
    // AlarmHomescreenItem returns a lambda, which is invoked right away with this item scope and
    // the index to emit the row.
    AlarmHomescreenItem(alarmList, mainActivity, isDark, contextRef, alarmViewModel, alarmUtils,
        requestAlarmPermission, navController).invoke(this, index)
}
