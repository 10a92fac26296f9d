/*
 * Builds and posts the notification shown when an alarm fires, and constructing
 * alarm_NotificationUtils does all the work because init calls initNotificationBuilder at once.
 * The alarm's id serves both as the request code of the PendingIntent that opens MainActivity and
 * as the notification id, so a second post for the same alarm replaces the first. On Android O and
 * newer a high-importance channel is created first; its id is the app name with spaces removed
 * plus the shared top-level channelname.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.channelname

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

/**
 * alarm_data_info is read only during construction and is not kept.
 */
class alarm_NotificationUtils(private var mContext: Context, alarm_data_info: alarmclockentity){

    var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * The final post goes through the local platform NotificationManager, which shadows this field
     * inside initNotificationBuilder.
     */
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(mContext)
    private val CHANNEL_ID = "My_Notification_Channel"
    init {

        initNotificationBuilder(alarm_data_info)
    }

    private fun initNotificationBuilder(alarmdatas:alarmclockentity) {

        val intents = Intent(mContext, MainActivity::class.java)
        // MainActivity receives the entity under alarmIsTrigger; the cast requires
        // alarmclockentity to be Serializable.
        intents.putExtra("alarmIsTrigger", alarmdatas as Serializable)

        val  requestCode  =  alarmdatas.id


        println("AlarmNotificationId $requestCode")


        Log.i("SellerFirebaseService ", "requestCode::$requestCode")
        val pendingIntent = PendingIntent.getActivity(
            mContext,
            requestCode,
            intents,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // This writes the shared top-level variable, so any other code reading channelname
        // afterwards sees this value.
        channelname = "ALARMNOTIFICATION"

        val alarmSound = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val notificationManager: NotificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Recreating an existing channel only updates its name and description, so later edits
            // to sound, lights or vibration here do not reach devices where the channel already
            // exists.
            val channel = NotificationChannel(mContext.resources.getString(R.string.app_name).replace(" ", "") + channelname,
                mContext.resources.getString(R.string.app_name).replace(" ", "") + channelname,
                NotificationManager.IMPORTANCE_HIGH)
            channel.description = "verseisNew"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // The channel is silent and only vibrates. The pattern alternates off and on durations
            // in milliseconds: wait 100, vibrate 200, wait 300, and so on.
            channel.setSound(null, null);
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(channel)
        }

        val currentTimes = Calendar.getInstance()


        // Uses the default locale and shows the current time rather than the alarm's time, e.g.
        // 19:05 gives the text " 07:05 PM alarm".
        val timeformat = SimpleDateFormat("hh:mm a")

        val alarmTitle = alarmdatas.alarmTitle

        // The channel id given here keeps the spaces of the app name. setChannelId below replaces
        // it with the stripped form that matches the created channel.
        val builder =
            NotificationCompat.Builder(mContext, mContext.resources.getString(R.string.app_name) + channelname)
                .setContentTitle(if (alarmTitle.isNullOrEmpty())  "" else alarmdatas.alarmTitle )
                .setContentText(   " "+ timeformat.format(currentTimes.timeInMillis)+ " alarm")
                .setSmallIcon(R.drawable.playstoreicon)
                .addAction(
                    R.drawable.close, "Snooze",
                    makePendingIntent("Snooze",mContext,alarmdatas )
                )
                .addAction(
                    R.drawable.close, "Stop",
                    stopPendingIndex("Stop",mContext,alarmdatas )
                )
                .setAutoCancel(true)
                .setColor(Color.parseColor("#ECE36D")).setDeleteIntent( createOnDismissedIntent(
                    mContext,
                    alarmdatas.id, alarmdatas
                ))
                .setContentIntent(pendingIntent)

        builder.setChannelId(mContext.resources.getString(R.string.app_name).replace(" ", "") + channelname)
            .setPriority(Notification.PRIORITY_HIGH)
        // The notification id is the alarm id, so it lines up with the content PendingIntent's
        // request code.
        notificationManager.notify(requestCode, builder.build())


    }


    companion object {
        val requestCode =  Random().nextInt()

    }

}
