/*
 * Keeps a MediaSessionCompat in step with the ExoPlayer in utils.exoPlayer, and sends the
 * session's transport controls back to that player. intializeSessionCompat builds the shared
 * session once and has to run before the other functions, since they all use mediaSessionCompat.
 * timing_and_SongDetailsSet publishes metadata and playback state, then refreshes the player
 * view's image and name globals from the view model row for the current media ID. seekToPosition
 * installs a callback that forwards seek, play, pause and skip to the player and saves the last
 * song ID through utils.sharedHelper. After each control, an inactive session has its notification
 * removed by NOTIFICATION_ID.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.media.session.MediaSession

import com.google.android.exoplayer2.Player
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.initialSessionCompact
import com.velrovan.tsongabiblegoodnews.mediaSessionCompat
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songName as artistSongName
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songid
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.audioPlayerImage
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.singerName
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.popupplaystatus
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.songListDetails_viewmodel

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * cancel only removes a notification that was posted under this same ID.
 */
val NOTIFICATION_ID = 123456789
val NOTIFICATION_CHANNEL_ID = "Music"


/**
 * Returns the decoded image at src, or the bundled sample drawable on an IOException. The network
 * I/O blocks, so Android requires it to run off the main thread.
 */
fun getBitmapFromURL(src: String?, context: Context): Bitmap? {
    return try {
        val url = URL(src)
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.inputStream
            // use closes the stream once decoding ends; decodeStream returns null for data that is
            // not an image, and that null is returned as is.
            input.use { BitmapFactory.decodeStream(it) }
        } finally {
            // The finally block releases the connection whether decoding succeeds or throws,
            // before the catch below runs.
            connection.disconnect()
        }
    } catch (e: IOException) {
        // MalformedURLException is an IOException, so a null or badly formed src also falls back
        // to the sample image.
        return BitmapFactory.decodeResource(context.resources, R.drawable.sampleimage)
    }
}


/**
 * The flag goes from 0 to 1 before the session is built, so every later call does nothing and the
 * single session is reused.
 */
fun intializeSessionCompat(mainActivity: MainActivity) {
    if (initialSessionCompact == 0) {
        initialSessionCompact = 1
        val metaIntent = Intent()
        // Android 12 and later require a mutability flag on PendingIntents, which is why
        // FLAG_IMMUTABLE is set.
        val metaPendingIntent =
            PendingIntent.getActivity(
                mainActivity, 0, metaIntent, PendingIntent.FLAG_IMMUTABLE
            )
        mediaSessionCompat = MediaSessionCompat(mainActivity, "MusicService").apply {
            setSessionActivity(metaPendingIntent)
            // The session receives media controller and media button commands only while it is
            // active.
            isActive = true
        }

        // mediaSession holds the framework session behind mediaSessionCompat.
        mediaSession = mediaSessionCompat.mediaSession as MediaSession

    }

}



/**
 * Pushes metadata, then position and state, then reloads the view globals. utils.exoPlayer must be
 * set, because the !! throws on null.
 */
fun timing_and_SongDetailsSet(
    mainActivity: MainActivity,
    songName: String,
    M_DirectorName: String,
    totalDuration: Long,
    currentTime: Long,
    songdetailviewmodelobj: songListDetails_viewmodel
) {


    UpdateSongDetails(
        mainActivity, songName, M_DirectorName, totalDuration
    )

    setCurrentDurationSet(currentTime, mainActivity)



    var flyte_all: songDetailList? = null


    val mediaItem = utils.exoPlayer!!.currentMediaItem
    val mediaItemId = mediaItem?.mediaId
    if (mediaItemId != null) {
        flyte_all = songdetailviewmodelobj.getAlldatasBy_songId(mediaItemId)
    }

    // The globals are only overwritten when a row is found for a non-empty ID; otherwise they keep
    // the previous song's values.
    if (flyte_all != null && mediaItemId != null && mediaItemId.isNotEmpty()) {
        audioPlayerImage = flyte_all.song_image
        artistSongName = flyte_all.song_name
    }





}

/**
 * The album art is always the bundled next drawable, not the song's own image, so each call
 * decodes a new bitmap from resources.
 */
fun UpdateSongDetails(
    mainActivity: MainActivity,
    songName: String,
    M_DirectorName: String,
    totalDuration: Long
) {
    val options = BitmapFactory.Options().apply {
        inPreferredConfig =
            Bitmap.Config.ARGB_8888 // Set the preferred configuration (optional)
    }
    val bitmap =
        BitmapFactory.decodeResource(
            mainActivity.resources,
            R.drawable.next,
            options
        )

    mediaSessionCompat.setMetadata(
        MediaMetadataCompat.Builder()
            .putBitmap(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                bitmap
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_TITLE,
                songName
            )
            .putString(
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                M_DirectorName
            )
            .putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                totalDuration
            )
            .build()
    )


}


/**
 * Publishes the position currentTime at speed 1f, so controllers extrapolate forward from it, e.g.
 * 5000 ms becomes about 7000 ms two seconds later while playing.
 */
fun setCurrentDurationSet(
    currentTime: Long,
    mainActivity: MainActivity
) {

    // The action bitmask tells controllers which buttons to offer, and the callback set in
    // seekToPosition handles them.
    mediaSessionCompat.setPlaybackState(
        PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE
                        or
                        PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE)
            .setErrorMessage(
                7,
                "Not Avilable"
            )
            .setState(
                if (utils.exoPlayer?.isPlaying!!) {
                    // ExoPlayer reports isPlaying as false while buffering, so a buffering player
                    // shows up here as paused.
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    PlaybackStateCompat.STATE_PAUSED
                },
                currentTime,
                1f
            )

            .build()
    )
}

/**
 * setCallback replaces any earlier callback, so only the most recent call's activity and view
 * model are used.
 */
fun seekToPosition(
    mainActivity: MainActivity,
    songdetailviewmodelobj: songListDetails_viewmodel
) {
    mediaSessionCompat.setCallback(object : MediaSessionCompat.Callback() {

        // The state is republished with the song and singer globals from before this seek, and the
        // song globals are refreshed from the saved ID afterwards.
        override fun onSeekTo(pos: Long) {
            super.onSeekTo(pos)
            utils.exoPlayer!!.seekTo(pos)
            val currentTime = utils.exoPlayer!!.currentPosition
            val totalDuration = utils.exoPlayer!!.duration

            timing_and_SongDetailsSet(
                mainActivity,
                artistSongName,
                singerName, totalDuration, currentTime, songdetailviewmodelobj
            )

            val mediaItem = utils.exoPlayer!!.currentMediaItem
            val mediaItemId = mediaItem?.mediaId
            // A null or empty ID saves nothing and clears the image and name to empty strings.
            if (mediaItemId?.isNotEmpty() == true) {
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.lastPlayerSongId,
                    mediaItemId
                )

                val allDatas =
                    (songdetailviewmodelobj.getAlldatasBy_songId(mediaItemId))

                audioPlayerImage = allDatas.song_image
                artistSongName = allDatas.song_name

            } else {

                audioPlayerImage = ""
                artistSongName = ""
            }

            // This same check ends every callback, so the notification is dropped as soon as the
            // session goes inactive.
            if (!mediaSessionCompat.isActive) { // Session is not active
                cancelNotification(mainActivity)
            }
        }

        override fun onPlay() {
            super.onPlay()
            utils.exoPlayer!!.play()
            if (!mediaSessionCompat.isActive) { // Session is not active
                cancelNotification(mainActivity)
            }
        }

        override fun onPause() {
            super.onPause()
            utils.exoPlayer!!.pause()
            // The flag is read back after pause(), so the popup sees whatever state the player
            // reports.
            popupplaystatus = utils.exoPlayer!!.isPlaying

            if (!mediaSessionCompat.isActive) { // Session is not active
                cancelNotification(mainActivity)
            }
        }

        override fun onSkipToPrevious() {
            super.onSkipToPrevious()
            // On the first item with no repeat, this does not move, and the same ID is stored
            // again.
            utils.exoPlayer!!.seekToPreviousMediaItem()
            if (utils.exoPlayer != null) {
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.lastPlayerSongId,
                    utils.exoPlayer!!.currentMediaItem?.mediaId
                )
            }

            // The !! throws if the stored ID reads back as null.
            songid = utils.sharedHelper.getString(
                mainActivity,
                utils.lastPlayerSongId
            )!!

            if (!mediaSessionCompat.isActive) { // Session is not active
                cancelNotification(mainActivity)
            }
        }

        override fun onSkipToNext() {
            super.onSkipToNext()
            // On the last item with no repeat, this does not move, and the current ID is saved
            // again.
            utils.exoPlayer!!.seekToNextMediaItem()
            if (utils.exoPlayer != null) {
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.lastPlayerSongId,
                    utils.exoPlayer!!.currentMediaItem?.mediaId
                )
            }

            songid = utils.sharedHelper.getString(
                mainActivity,
                utils.lastPlayerSongId
            )!!

            if (!mediaSessionCompat.isActive) {
                cancelNotification(mainActivity)

            }
        }


    }
    )

}

/**
 * A null NotificationManager skips the cancel instead of throwing.
 */
fun cancelNotification(mainActivity: MainActivity) {
    println("Application is cancelNotificationcancelNotification")
    val notificationManager = mainActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    notificationManager?.cancel(NOTIFICATION_ID)
}

/**
 * Does the same as cancelNotification, but takes any Activity.
 */
fun cancelNotification2(mainActivity: Activity) {
    val notificationManager = mainActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    notificationManager?.cancel(NOTIFICATION_ID)
}

fun ShowNotification(
    mainActivity: MainActivity,
    exoplayer: Player
) {

}
