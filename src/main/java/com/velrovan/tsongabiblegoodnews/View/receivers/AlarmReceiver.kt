package com.velrovan.tsongabiblegoodnews.view.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrovan.tsongabiblegoodnews.view.utils
import java.util.Calendar

/**
 * This class is receiver class which is responsible for receiving broadcast at alarm time and creating notification.
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * Throws if context is null. Runs once per alarm and always books the next one.
     */
    override fun onReceive(context: Context?, mIntent: Intent?) {
        println("commingoffine 1")

        // The notification can be turned off, but the alarm is still rescheduled, so it resumes
        // when turned back on.
        if (!utils.getSharedHelper().getBoolean(context!!, "Notification_Off_Object"))
        {
            NotificationUtils(context)
        }

        // Tomorrow's date; initRepeatingAlarm replaces only its time of day.
        val mCal = Calendar.getInstance()
        mCal.add(Calendar.DAY_OF_YEAR, 1)

        AlarmUtils(context).initRepeatingAlarm(mCal,context)

    }


}
