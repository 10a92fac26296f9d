/*
 * Toggles the tapped alarm in both multi-select lists, adding its id and timestamp when absent and
 * removing them when present. Each list is toggled independently, matching the selection branch of
 * AlarmItemClickAction.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

internal class AlarmToggleSelectionAction(private val item: alarmclockentity) : () -> Unit {
    override fun invoke() {
        if (!mutiSelectAndDeleteAlarmId.contains(item.id)) {
            mutiSelectAndDeleteAlarmId.add(item.id)
        } else {
            mutiSelectAndDeleteAlarmId.remove(item.id)
        }
        if (!mutiSelectAndDeleteAlarm.contains(item.timestamp)) {
            mutiSelectAndDeleteAlarm.add(item.timestamp)
        } else {
            mutiSelectAndDeleteAlarm.remove(item.timestamp)
        }
    }

}
