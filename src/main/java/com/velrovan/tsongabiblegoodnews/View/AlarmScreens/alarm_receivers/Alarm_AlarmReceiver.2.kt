/*
 * Plays alarm tones and handles the Stop and Snooze actions, and clears other alarms set for the
 * same hour and minute. The top-level state ties these calls together: mediaPlayer_alarm is the
 * one tone player, and notificationid must be set before clickSnooze acts. Both click handlers
 * remove the notification, show a toast and pass the record on; then, while a navigator and
 * activity are held, they restore the status bar and leave the trigger screen.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.scope
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.cancelAlarm
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.StopAlarm
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.snoozeAlarm
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel

import java.io.File

import kotlinx.coroutines.launch

/**
 * Snoozing happens only while this is non-null, and its id, not the passed record's, picks the
 * notification that clickSnooze removes.
 */
var notificationid : alarmclockentity? = null

var vibrator: Vibrator? = null

/**
 * mediaPlayerRepeat stops and releases this player before putting a new one in its place, so a new
 * tone does not play over the old one.
 */
var mediaPlayer_alarm: MediaPlayer =  MediaPlayer()

fun removeSameTimeNotification(
    mainActivity: MainActivity,
    hour: Int,
    minite: Int,
    alarmClockViewModelObj: alarmclock_viewModel
) {

    val dataa = alarmClockViewModelObj.getSameTypeData(true, hour, minite)

    for (i in 0 until dataa.size) {
        // Only non-repeating matches have their scheduled alarm cancelled; repeating ones stay
        // scheduled.
        if (!dataa[i].isRepeatEnable) {
            cancelAlarm(mainActivity, dataa[i].id)
        }
    }


}


fun removeOtherTimes(context: Context, hour: Int, minite: Int, notificationId: Int) {

    println("comming Inside datas " + hour + " " + minite + " " + notificationId)

    val alarmclockDao  = bibleDatabase.getInstance(context).alarmclockDao()

    val dataa = alarmclockDao.getSameTypeData(true, hour, minite)

    for (i in 0 until dataa.size) {
        // Each non-repeating alarm at this time except the one that fired is flagged false through
        // whenNotificationTrigger; the firing alarm and repeating alarms are left as they are.
        if (dataa[i].id != notificationId && (!dataa[i].isRepeatEnable)) {
            alarmclockDao.whenNotificationTrigger(dataa[i].id,false)
        }

    }
}


fun clickSnooze(context: Context, alarm_data_info: alarmclockentity) {
    println("clickStopSnooze Snooze $alarm_data_info")
    if (notificationid!=null) {

        val utils = alarm_AlarmUtils(context)

        // The notification removed belongs to the shared notificationid, which can differ from
        // alarm_data_info.id.
        removeNotification(context, notificationid!!.id)

        Toast.makeText(context, "Alarm Snoozed", Toast.LENGTH_LONG).show()

        snoozeAlarm(alarm_data_info, utils, context)
    }

    // Outside the if block, utils is the imported utils object, not the alarm_AlarmUtils made
    // above.
    if(utils.alarmTriggerNavigarion!=null&&utils.activity!=null){
        scope.launch {

            if(utils.activity!=null) {
                WindowCompat.setDecorFitsSystemWindows(utils.activity!!.window, true)
                // Dark mode forces a black status bar; otherwise the colour comes from the stored
                // theme string.
                utils.activity!!.window.statusBarColor = Color.parseColor(if(utils.sharedHelper.getBoolean(context,utils.dark)) "#000000" else utils.sharedHelper.getString(context, utils.theme))
            }

            // With no recorded screen to go back to, it navigates to the home route; otherwise it
            // pops the trigger screen.
            if(utils.screenBackCondition.isNullOrEmpty()||utils.screenBackHandler.isNullOrEmpty()) {

                utils.alarmTriggerNavigarion!!.navigate(Screen.home.route + "/null /null /null /null")

            } else {

                utils.alarmTriggerNavigarion!!.popBackStack()

            }
        }
    }
}


fun clickStop(context: Context, alarm_data_info: alarmclockentity) {
    println("clickStopSnooze Stop $alarm_data_info")

    val alarmClockDao = bibleDatabase.getInstance(context).alarmclockDao()

    removeNotification(context, alarm_data_info.id)

    Toast.makeText(context, "Alarm Stopped", Toast.LENGTH_LONG).show()

    if(alarmClockDao!=null) {

        StopAlarm(alarm_data_info, alarmClockDao, context)
    }

    // Same screen clean-up as clickSnooze.
    if(utils.alarmTriggerNavigarion!=null&&utils.activity!=null){
        scope.launch {

            if(utils.activity!=null) {

                WindowCompat.setDecorFitsSystemWindows(utils.activity!!.window, true)
                utils.activity!!.window.statusBarColor = Color.parseColor(if(utils.sharedHelper.getBoolean(context,utils.dark)) "#000000" else utils.sharedHelper.getString(context, utils.theme))
            }

            if(utils.screenBackCondition.isNullOrEmpty()||utils.screenBackHandler.isNullOrEmpty()) {

                utils.alarmTriggerNavigarion!!.navigate(Screen.home.route + "/null /null /null /null")

            } else {

                utils.alarmTriggerNavigarion!!.popBackStack()

            }
        }
    }
}

fun removeNotification(context: Context, notificationId: Int) {
    val manager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.cancel(notificationId)
}



fun NavHostController.callAlarmTriggerScreen(alarm_data_info: alarmclockentity){

    try {
        // A navigation failure is printed and swallowed so the caller carries on.
        navigate(Screen.alarmTriggerScreen.route)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}




fun mediaPlayerRepeat(alarm_data_info: alarmclockentity, context: Context?) {

    // For alarmSound "bell" this is <obbDir>/AlarmTone/bell.mp3; with a null context the prefix
    // becomes the text null.
    val filepath = context?.obbDir?.absolutePath + "/AlarmTone/" + alarm_data_info.alarmSound + ".mp3"
    // An empty sound name or a missing file falls back to the system default alarm tone, which
    // loops.
    if (alarm_data_info.alarmSound.isNullOrEmpty() || !File(filepath).exists()) {

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

        if (soundUri != null) {
            if(context!=null){
                try {
                    val player = MediaPlayer.create(context, soundUri)
                    if(player!=null){
                        // Stopping and releasing the old player before the swap silences it and
                        // frees its resources; a null player from create leaves the old one in
                        // place.
                        if (mediaPlayer_alarm.isPlaying) mediaPlayer_alarm.stop()
                        mediaPlayer_alarm.release()
                        mediaPlayer_alarm = player
                        mediaPlayer_alarm.isLooping = true
                        mediaPlayer_alarm.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    } else {

        println("filepath123456789 $filepath")

        if (filepath.isNotEmpty() && File(filepath).exists()) {

            // If no player can be created the function returns, and any tone already playing keeps
            // going.
            val player = MediaPlayer.create(context!!, Uri.parse(filepath)) ?: return

            if (mediaPlayer_alarm.isPlaying) mediaPlayer_alarm.stop()
            mediaPlayer_alarm.release()

            mediaPlayer_alarm = player

            mediaPlayer_alarm.start()

            // A custom tone is not looped; when it finishes once, the alarm is stopped as if Stop
            // were pressed.
            mediaPlayer_alarm.setOnCompletionListener {
                if(context!=null){
                    clickStop(context,alarm_data_info);
                }
            }
        }
    }


}
