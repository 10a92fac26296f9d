/*
 * Flips the shared id and timestamp selections for the alarm list in the reference, reading its
 * current contents on each call.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity

import kotlin.jvm.internal.Ref

// Toggles between selecting every alarm and clearing the selection.
internal class SelectAllAlarms(private val alarms: Ref.ObjectRef<List<alarmclockentity>>) : Function0<Unit> {

    override fun invoke() {
        // Each list is checked against its own size. With 3 alarms and 1 selected, the list is
        // refilled with all 3. An empty alarm list just gets cleared.
        if (mutiSelectAndDeleteAlarmId.size == alarms.element.size) {
            mutiSelectAndDeleteAlarmId.clear()
        } else {
            mutiSelectAndDeleteAlarmId.clear()
            mutiSelectAndDeleteAlarmId.addAll(alarms.element.map { it.id })
        }
        if (mutiSelectAndDeleteAlarm.size == alarms.element.size) {
            mutiSelectAndDeleteAlarm.clear()
        } else {
            mutiSelectAndDeleteAlarm.clear()
            mutiSelectAndDeleteAlarm.addAll(alarms.element.map { it.timestamp })
        }
    }
}
