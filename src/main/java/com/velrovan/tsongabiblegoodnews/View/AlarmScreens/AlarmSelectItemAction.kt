/*
 * Adds the item's timestamp and id to the two multi-select lists without checking whether they are
 * already present.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

internal class AlarmSelectItemAction(private val item: alarmclockentity) : () -> Unit {
    override fun invoke() {
        mutiSelectAndDeleteAlarm.add(item.timestamp)
        mutiSelectAndDeleteAlarmId.add(item.id)
    }

}
