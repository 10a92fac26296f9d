/*
 * Handles the broadcast fired when a scheduled alarm goes off. It reads the alarm entity from the
 * intent, or uses a default when the extra is missing, and stores it in the shared notificationid
 * and alarmDataEntityValue. A non-repeating alarm always rings. A repeating one rings only if
 * today's weekday flag is set, and otherwise is passed to resetRepeatAlarm. Ringing means posting
 * a notification only when utils.alarmTriggerNavigarion is null, then calling mediaPlayerRepeat,
 * then opening the trigger screen when one is registered. Afterwards removeOtherTimes runs
 * whenever context is non-null.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.alarmDataEntityValue
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.view.utils

import java.util.Calendar

/**
 * Holds no state of its own. Everything it shares with the rest of the app goes through the
 * top-level notificationid and alarmDataEntityValue and through utils.alarmTriggerNavigarion.
 */
class alarm_AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, mIntent: Intent?) {
        // id is null for a null intent and 0 when the extra is absent. It is only used in the log
        // line below.
        val id = mIntent?.getIntExtra("idAlarm", 0)
        // API 33 added the typed lookup, while older releases use the untyped one. The cast below
        // turns a null result into the default entity.
        val alarmdatasvalue = if (Build.VERSION.SDK_INT >= 33) {
            mIntent?.getSerializableExtra("alarm_data_info", alarmclockentity::class.java)
        } else {
            mIntent?.getSerializableExtra("alarm_data_info")
        }
        // Fallback entity when the intent carries no alarm data
        val alarmdatas: alarmclockentity = alarmdatasvalue as alarmclockentity? ?:
        alarmclockentity(0,234567890L,1,12,
            false,"",false,
            1,false,false,false,false,
            false,false,false,false,1,0,"",false)

        if (mIntent != null) {
            println("Intentactionvalue ${mIntent.action}")
        }
        val extraInfo = mIntent!!.getStringExtra("action_name")
        // This repeats the untyped lookup, and the result is only printed.
        val extractvlue = mIntent.getSerializableExtra("alarm_data_info")

        println("Repeating Alarm Set Reciver Open $id  $extraInfo")
        println("Repeating Alarm Set Else   ${alarmdatas.isRepeatEnable}")
        println("Repeating Alarm Set Else 2  ${id}   $extractvlue ${alarmdatasvalue} ${alarmdatas} ${alarmDataEntityValue}")


        // Repeating alarms are filtered by weekday. Non-repeating ones skip the weekday check in
        // the else branch below.
        if (alarmdatas.isRepeatEnable) {

          println("alarmdtavalue else Rep $alarmdatas ${alarmDataEntityValue}")

            // Both shared values are set before anything rings, so they already hold this alarm
            // when the notification, mediaPlayerRepeat and the trigger screen run.
            notificationid = alarmdatas
            alarmDataEntityValue = alarmdatas

            // The weekday is taken when the broadcast is received. For example, an alarm with mon
            // true and tue false that fires on a Tuesday takes the reset path and does not ring.
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)){
                Calendar.SUNDAY -> {
                    if(alarmdatas.sun){
                        // A notification is posted only when no trigger screen is registered. If
                        // one is registered, that screen is opened below instead.
                        if(utils.alarmTriggerNavigarion == null){
                            if (context != null) {
                                alarm_NotificationUtils(context, alarmdatas)
                            }
                        }
                        // mediaPlayerRepeat is called even when context is null, unlike the
                        // notification and reset steps.
                        mediaPlayerRepeat(alarmdatas, context)
                        if(utils.alarmTriggerNavigarion != null){
                            utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)
                        }
                        println("comming day is sun ${alarmdatas.sun} $alarmdatas")

                    }else if(context != null) {
                        // On an unselected day the alarm does not ring. resetRepeatAlarm gets the
                        // row reloaded from the database by id rather than the copy carried in the
                        // intent.
                        resetRepeatAlarm(context,
                            bibleDatabase.getInstance(context).alarmclockDao()
                                .getDetailsById(alarmdatas.id))
                        }

                }
                // Monday through Saturday repeat the Sunday steps, each checking its own day flag.
                Calendar.MONDAY -> {
                    if(alarmdatas.mon){


                            if(utils.alarmTriggerNavigarion == null){
                                if (context != null) {
                                    alarm_NotificationUtils(context, alarmdatas)
                                }
                            }

                        mediaPlayerRepeat(alarmdatas, context)

                        if(utils.alarmTriggerNavigarion != null){

                            utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)
                        }

                        println("comming day is mon ${alarmdatas.mon} $alarmdatas")
                    }else if(context != null){
                            resetRepeatAlarm(context,
                                bibleDatabase.getInstance(context).alarmclockDao()
                                    .getDetailsById(alarmdatas.id))
                        }

                }
                Calendar.TUESDAY -> {
                    if(alarmdatas.tue){


                        if(utils.alarmTriggerNavigarion == null){
                            if (context != null) {
                                alarm_NotificationUtils(context, alarmdatas)
                            }
                        }

                        mediaPlayerRepeat(alarmdatas, context)

                        if(utils.alarmTriggerNavigarion != null){

                            utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)

                        }

                        println("comming day is tue ${alarmdatas.tue} $alarmdatas")

                    }
                    else if(context != null){
                            resetRepeatAlarm(context,
                                bibleDatabase.getInstance(context).alarmclockDao()
                                    .getDetailsById(alarmdatas.id))
                        }

                }
                Calendar.WEDNESDAY -> {
                    if(alarmdatas.wed){


                        if(utils.alarmTriggerNavigarion == null){

                            if (context != null) {
                                alarm_NotificationUtils(context, alarmdatas)
                            }
                        }

                        mediaPlayerRepeat(alarmdatas, context)

                        if(utils.alarmTriggerNavigarion != null){

                            utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)


                        }

                        println("comming day is wed ${alarmdatas.wed} $alarmdatas")
                    }
                    else if(context != null) {
                            resetRepeatAlarm(context,
                                bibleDatabase.getInstance(context).alarmclockDao()
                                    .getDetailsById(alarmdatas.id))
                        }

                }
                Calendar.THURSDAY -> {
                    if(alarmdatas.thu){

                        if(utils.alarmTriggerNavigarion == null){
                            if (context != null) {
                                alarm_NotificationUtils(context, alarmdatas)
                            }
                        }

                        mediaPlayerRepeat(alarmdatas, context)

                        if(utils.alarmTriggerNavigarion != null){

                            utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)


                        }

                        println("comming day is thu ${alarmdatas.thu} $alarmdatas")
                    }

                    else if(context != null) {
                            resetRepeatAlarm(context,
                                bibleDatabase.getInstance(context).alarmclockDao()
                                    .getDetailsById(alarmdatas.id))
                        }

                }
                Calendar.FRIDAY -> {
                    if(alarmdatas.fri){

                        if(utils.alarmTriggerNavigarion == null){
                            if (context != null) {
                                alarm_NotificationUtils(context, alarmdatas)
                            }
                        }
                        mediaPlayerRepeat(alarmdatas,context)


                        if(utils.alarmTriggerNavigarion != null){

                            utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)


                        }

                        println("comming day is fri ${alarmdatas.fri} $alarmdatas")
                    }else if(context != null) {
                            resetRepeatAlarm(context,
                                bibleDatabase.getInstance(context).alarmclockDao()
                                    .getDetailsById(alarmdatas.id))
                        }

                }
                // DAY_OF_WEEK only yields SUNDAY through SATURDAY, so these seven cases cover
                // every value the when can see.
                Calendar.SATURDAY -> {
                    if(alarmdatas.sat){
                        if(utils.alarmTriggerNavigarion == null){
                            if (context != null) {
                                alarm_NotificationUtils(context, alarmdatas)
                            }

                        }

                        mediaPlayerRepeat(alarmdatas,context)


                        if(utils.alarmTriggerNavigarion != null){

                            utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)
                        }

                        println("comming day is sat ${alarmdatas.sat} $alarmdatas")
                    }else if(context != null) {
                            resetRepeatAlarm(context,
                                bibleDatabase.getInstance(context).alarmclockDao()
                                    .getDetailsById(alarmdatas.id))
                        }
                }
            }
        } else {
            // Non-repeating alarms ring on any weekday, with the same notification, sound and
            // trigger-screen steps as a selected repeating day.
            println("alarmdtavalue else E $alarmdatas ${alarmDataEntityValue}")

            notificationid = alarmdatas
            alarmDataEntityValue = alarmdatas
            if(utils.alarmTriggerNavigarion == null){
                if (context != null) {
                    alarm_NotificationUtils(context,alarmdatas)
                }
            }

            mediaPlayerRepeat(alarmdatas,context)


            if(utils.alarmTriggerNavigarion != null){
                // alarmDataEntityValue is set again right before the trigger screen opens, to the
                // same entity assigned above.
                alarmDataEntityValue = alarmdatas
                utils.alarmTriggerNavigarion?.callAlarmTriggerScreen(alarmdatas)

            }

        }
        // This runs after both branches, including for a repeating alarm skipped today, and passes
        // the entity's stored hour, minute and id. With a null context only a log line is printed.
        if(context != null) {
            removeOtherTimes(
                context=context,
                hour = alarmdatas.hour,
                minite = alarmdatas.minite,
                notificationId = alarmdatas.id)
        } else{
            println("comming Inside datas null")
        }

    }
}
