/*
 * Builds and posts one verse-of-the-day notification as a side effect of construction, because the
 * init block runs initNotificationBuilder. Creating an instance, as AlarmReceiver does, is
 * therefore enough. Nothing happens until the onboard preference is set. When it is, the code
 * finds today's verse-of-the-day row, looks up the verse text and book name, and wraps a
 * MainActivity intent that carries zero-based book, chapter and verse numbers. Each call creates a
 * fresh high-importance channel named after the current millisecond, stores that name in the
 * shared channelname, and posts under a random id.
 */
package com.velrovan.tsongabiblegoodnews.view.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.view.channelname
import com.velrovan.tsongabiblegoodnews.view.utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

class NotificationUtils(context: Context) {
    private var mContext: Context = context
    var notificationBuilder: NotificationCompat.Builder? = null
    val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(mContext)
    private val CHANNEL_ID = "My_Notification_Channel"

    companion object {
        val requestCode: Int = Random().nextInt()
    }

    init {
        initNotificationBuilder()
    }


    fun launchNotification() {
        NotificationManagerCompat
            .from(mContext)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Channel Name"
            val description = "Channel Description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


    private fun initNotificationBuilder() {
        if (utils.getSharedHelper()
                .getBoolean(mContext, utils.onboard)
        ) {

            // Formatting to MM/dd/yyyy and parsing back drops the time of day, so dates compare by
            // calendar day only, using the default locale and time zone.
            val sdformat1 = SimpleDateFormat("MM/dd/yyyy")

            val currenttimestamptimeinmilli = Calendar.getInstance().timeInMillis


            val currentday = sdformat1.format(currenttimestamptimeinmilli)
            val currentDate = sdformat1.parse(currentday)


            // Today's verse-of-the-day record, if any
            val timestamptimeinmilli_currentday =
                bibleDatabase.getInstance(mContext).verseofthedaydao().getAlldata().firstOrNull {
                    // Picks the first row whose timestamp falls on today's date. The result is
                    // null when no row matches, and then every index below falls back to 0.
                    var currentVerseDate_currentday = sdformat1.format(it.timestamp)
                    val val_currentday = sdformat1.parse(currentVerseDate_currentday)
                    currentDate == val_currentday
                }

            println("verselistvalue $timestamptimeinmilli_currentday")

            // Stored book, chapter and verse are one-based and are passed to the DAOs minus one.
            // For example, a row with book 1, chapter 3 and verse "16" queries 0, 2 and 15. A
            // missing row or an empty verse gives 0, and a non-numeric verse makes toInt throw.
            val verseofthedayrecord =
                bibleDatabase.getInstance(mContext).verseDao().getVerse(
                    if (timestamptimeinmilli_currentday?.book_Id == null
                    ) 0 else timestamptimeinmilli_currentday.book_Id.minus(
                        1
                    ),
                    if (timestamptimeinmilli_currentday?.chapter == null
                    ) 0 else timestamptimeinmilli_currentday.chapter.minus(
                        1
                    ),
                    if (timestamptimeinmilli_currentday?.verse.isNullOrEmpty()
                    ) 0 else timestamptimeinmilli_currentday!!.verse!!.toInt().minus(
                        1
                    )
                )
            val bookname = bibleDatabase.getInstance(mContext).bookDao().getBookName(
                if (timestamptimeinmilli_currentday?.book_Id == null
                ) 0 else timestamptimeinmilli_currentday.book_Id.minus(
                    1
                )
            )

            // MainActivity receives the same zero-based indices, as strings, for example "0", "2"
            // and "15".
            val intent = Intent(mContext, MainActivity::class.java).apply {
                putExtra(
                    "booknum",
                    (if (timestamptimeinmilli_currentday?.book_Id == null
                    ) 0 else timestamptimeinmilli_currentday.book_Id.minus(1)).toString()
                )
                putExtra(
                    "chapternum",
                    (if (timestamptimeinmilli_currentday?.chapter == null
                    ) 0 else timestamptimeinmilli_currentday.chapter.minus(1)).toString()
                )
                putExtra(
                    "versenum",
                    (if (timestamptimeinmilli_currentday?.verse.isNullOrEmpty()
                    ) 0 else timestamptimeinmilli_currentday!!.verse!!.toInt()
                        .minus(1)).toString()
                )
                putExtra("notification_content", "0")
            }


            // The random id serves as both the PendingIntent request code and the notification id.
            // Each notification therefore gets its own content intent and does not replace an
            // earlier one, unless the same random value comes up again.
            val id = Random().nextInt()
            Log.i("SellerFirebaseService ", "requestCode::" + id)
            val pIntent = PendingIntent.getActivity(
                mContext, id, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )



            // channelname is the current epoch time in milliseconds as text. Appended to the app
            // name with spaces removed, it forms a new channel id on every call.
            channelname = Calendar.getInstance().getTimeInMillis().toString();


            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();


            val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26, and their sound, lights and vibration are fixed
            // once created. A fresh id per call lets each channel pick up the current sound
            // preference.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    mContext.getResources().getString(R.string.app_name)
                        .replace(" ", "") + channelname,
                    mContext.getResources()
                        .getString(R.string.app_name).replace(" ", "") + channelname,
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = verseofthedayrecord
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.enableVibration(true)
                // When Notification_Custome_Sound_off is true, the system default notification
                // sound is used; otherwise the bundled raw notificationsound resource plays.
                channel.setSound(if(utils.getSharedHelper().getBoolean(mContext,"Notification_Custome_Sound_off")) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else {
                    Uri.parse(
                        "android.resource://" + mContext.getPackageName()
                            .toString() + "/" + R.raw.notificationsound)
                },audioAttributes);
                channel.setVibrationPattern(
                    longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                )
                notificationManager.createNotificationChannel(channel)
            }


            // setChannelId below overrides the id given to this constructor, so the notification
            // posts to the space-stripped channel created above. setSound and setPriority matter
            // only below API 26, because from API 26 on the channel settings govern.
            val notificationBuilder = NotificationCompat.Builder(mContext, mContext.getResources().getString(R.string.app_name)
                + channelname)
                .setContentTitle(
                    bookname

                )
                .setContentText(verseofthedayrecord)
                .setSmallIcon(R.drawable.playstoreicon)
                .setAutoCancel(true)
                .setSound(
                    if(utils.getSharedHelper().getBoolean(mContext,"Notification_Custome_Sound_off")) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else {
                    Uri.parse("android.resource://" + mContext.getPackageName()
                        .toString() + "/" + R.raw.notificationsound)
                    }
                )
                .setColor(Color.parseColor("#ECE36D"))
                .setContentIntent(pIntent)
                .setChannelId(
                    mContext.getResources().getString(R.string.app_name)
                        .replace(" ", "")
                            + channelname
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // Posting under the random id leaves earlier verse notifications in place; auto-cancel
            // removes each one when it is tapped.
            notificationManager.notify(id, notificationBuilder.build())

        }
    }
}
