/*
 * Schedules a daily repeating alarm that broadcasts to AlarmReceiver at the hour and minute held
 * in the two states, rolling the first trigger to tomorrow when today's time has already passed.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.app.AlarmManager
import com.velrovan.tsongabiblegoodnews.view.receivers.AlarmReceiver
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.verse_of_the_day_viewModel
import java.util.Calendar

@Composable
fun setAlarm(mainActivity: MainActivity, houre:MutableState<Int>, minites2:MutableState<Int>) {


    val viewModel = ViewModelProvider(mainActivity)[verse_of_the_day_viewModel::class.java]
    val intent = Intent(mainActivity, AlarmReceiver::class.java)

    val alarmManager = mainActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

    val pendingIntent =  PendingIntent.getBroadcast(
        mainActivity,
        1,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Calendar starts at the current date and time, so only the seconds, minutes and hours are
    // overwritten.
    val calendar = Calendar.getInstance()
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MINUTE] = minites2.value
    // HOUR_OF_DAY is the 24-hour field, so the picked hour is used as it is.
    calendar[Calendar.HOUR_OF_DAY] = houre.value

    // Example: at 14:30 a pick of 09:00 gives a past time, so it fires tomorrow at 09:00; an
    // exactly equal time also rolls over.
    if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)




    // The broadcast's fixed request code means calling this again replaces the earlier alarm
    // rather than adding one.
    alarmManager!!.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)


}
