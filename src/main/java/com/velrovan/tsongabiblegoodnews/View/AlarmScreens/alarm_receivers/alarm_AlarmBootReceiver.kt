/*
 * When the device finishes booting, reloads the active alarms from the Room database and schedules
 * each one again through alarm_AlarmUtils, because alarms set through AlarmManager do not survive
 * a reboot.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

import java.util.Calendar

class alarm_AlarmBootReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, mIntent: Intent) {
        if (mIntent.action == "android.intent.action.BOOT_COMPLETED") {
            // Set the alarm here.
            val mAlarmDTO = bibleDatabase.getInstance(context).alarmclockDao().getActiveAlarmList()

            for(item in mAlarmDTO){
                // Only the hour and minute are replaced. The date, seconds and milliseconds keep
                // the values of the moment the boot broadcast arrives.
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = item.hour
                calendar[Calendar.MINUTE] = item.minite


                    // Repeat-enabled alarms go to initRepeatingAlarm and all others go to
                    // repeatAlarmenable, each on a fresh alarm_AlarmUtils.
                    if(item.isRepeatEnable){
                        com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils(context).initRepeatingAlarm(calendar,context,item)
                    }else{
                        com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmUtils(context).repeatAlarmenable(calendar,context,item)
                    }


            }
        }
    }
}
