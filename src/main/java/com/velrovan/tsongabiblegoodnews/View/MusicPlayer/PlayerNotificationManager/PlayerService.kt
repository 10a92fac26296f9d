/*
 * Holds the shared framework MediaSession reference together with fixed notification and channel
 * IDs for the player and sleep-timer notifications.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager

import android.media.session.MediaSession

/**
 * Assigned by intializeSessionCompat, and it throws if read earlier.
 */
lateinit var mediaSession: MediaSession


    const val NotificationId = 1001
    const val NotificationChannelId = "default_channel_id"
    const val SleepTimerNotificationChannelId = "sleep_timer_channel_id"
    const val SleepTimerNotificationId = 1002
