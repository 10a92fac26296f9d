/*
 * Builds and owns an ExoPlayer PlayerNotificationManager for a media session, which posts a
 * playback notification with previous and next controls but no rewind or fast-forward. The two
 * init blocks run in declaration order. The first prepares a fallback bitmap and a BitmapProvider
 * sized from screen density, and the second builds the manager with a DescriptionAdapter and
 * attaches the shared utils.exoPlayer. The adapter supplies the notification's title, text, tap
 * intent and artwork, reading song, singer and image values from musicPlayer_View and loading
 * artwork through the BitmapProvider. showNotification points the manager at whichever Player it
 * is given.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.audioPlayerImage
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.singerName
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songName
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

/**
 * sessionToken is used only during construction, for the controller and the manager, and is not
 * kept as a field.
 */
class MusicNotificationManger (
    private val context: Context,
    sessionToken: MediaSessionCompat.Token
) {


    /**
     * Starts as the decoded currentday drawable and is overwritten with the error drawable's
     * bitmap when a Glide load in getCover fails.
     */
    var previousBitmap: Bitmap? = null

    private lateinit var bitmapProvider: BitmapProvider

    init {
        previousBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.currentday)

        // Converts 256 dp to pixels, so a density of 2.75 gives 704 px.
        val bitmapSize = (256 * context.resources.displayMetrics.density).roundToInt()

        // This must be assigned before the second init block builds DescriptionAdapter, whose
        // large-icon lookup uses it. Kotlin runs init blocks top to bottom, so that order holds.
        bitmapProvider = BitmapProvider(
            bitmapSize, bitmapColor = { isDarkTheme ->
                if (isDarkTheme) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            }, context
        )

    }




    /**
     * Assigned once in the init block below and never reassigned.
     */
    val notificationManager: PlayerNotificationManager



    init {
        // Used only to supply the session's activity intent when the notification is tapped.
        val mediaController = MediaControllerCompat(context, sessionToken)

        notificationManager =
            PlayerNotificationManager.Builder(
                context,
                NOTIFICATION_ID,
                NOTIFICATION_CHANNEL_ID,
                DescriptionAdapter(mediaController),
            )
                .setSmallIconResourceId(R.drawable.playstoreicon)
                .setChannelDescriptionResourceId(R.string.app_name)
                .setPreviousActionIconResourceId(R.drawable.prev)
                .setNextActionIconResourceId(R.drawable.next)
                .setChannelNameResourceId(R.string.notification_channel_name)
                .build()



        notificationManager.setPriority(NotificationCompat.PRIORITY_MAX)
        // utils.exoPlayer may be null here, in which case the manager shows nothing until
        // showNotification supplies a player.
        notificationManager.setPlayer(utils.exoPlayer)
        notificationManager.setMediaSessionToken(sessionToken)

        notificationManager.setUseRewindAction(false)
        notificationManager.setUseFastForwardAction(false)
        notificationManager.setUseNextAction(true)



        if (utils.exoPlayer != null) {
            if (utils.exoPlayer!!.isPlaying) {
                notificationManager.setPlayer(utils.exoPlayer)
            }
        }


    }




    // Updates and displays the notification.
    fun showNotification(exoplayer: Player) {

         // Handing a player to the manager is what makes it post the notification and keep it in
         // step with that player's state.
         notificationManager.setPlayer(exoplayer)


    }



    private inner class DescriptionAdapter(private val mediaController: MediaControllerCompat) : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): CharSequence {

            // The media item's title is used only when it is present and non-empty. A missing or
            // empty title falls back to the shared songName.
            return if (player.currentMediaItem?.mediaMetadata?.title.isNullOrEmpty()){

                songName

            } else {
                player.currentMediaItem?.mediaMetadata?.title!!
            }


        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            // This can be null if the session has no activity set, and then tapping the
            // notification opens nothing.
            return mediaController.sessionActivity
        }

        override fun getCurrentContentText(player: Player): CharSequence {
            // Reads the shared singerName on each refresh instead of the player's metadata, so the
            // text follows whatever musicPlayer_View last stored.
            val singer  = singerName

            return singer
        }

        override fun getCurrentLargeIcon(player: Player,callback: PlayerNotificationManager.BitmapCallback): Bitmap? {


            val audioImage = audioPlayerImage

            // audioPlayerImage is parsed as a Uri on every icon request. When the provider reports
            // back, the bitmap is stored in bitmaps and, if it is non-null, passed to the
            // notification through the callback.
            bitmapProvider.load(context,audioImage.toUri() ) { bitmap ->

                bitmaps = bitmap
                bitmap?.let { callback.onBitmap(it) }

            }
            // Returns whatever bitmaps holds once load returns; until a load has stored a bitmap
            // this is null. The loaded bitmap is also passed to the callback.
            return bitmaps

        }

        private suspend fun getCoverAsDeferredAsync(
            uri: String,
        ): Deferred<Bitmap?> {
            // coroutineScope returns only after its async child finishes, so the Deferred handed
            // back is already complete.
            return coroutineScope {
                async {
                    getCover(uri)
                }
            }
        }

        /**
         * Suspends until Glide delivers the image at the given uri, decoded at 512 by 512 in
         * ARGB_8888, with currentday as both placeholder and error image.
         */
        suspend fun getCover(uri: String): Bitmap? {
                return suspendCoroutine { continuation ->
                    Glide.with(context)
                        .asBitmap()
                        .load(uri)
                        .override(512, 512)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .error(R.drawable.currentday)
                        .placeholder(R.drawable.currentday)
                        .into(object : CustomTarget<Bitmap>() {


                            override fun onStop() {
                                super.onStop()
                                println("onStop Glide")
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                previousBitmap = (errorDrawable as BitmapDrawable).bitmap
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                /* no-op */
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                // Hands the decoded bitmap back to the suspended getCover caller.
                                continuation.resume(resource)
                            }
                        })
                }

            }




        /**
         * Persists between notification refreshes, so once a load has stored a bitmap, later
         * refreshes return that artwork at once while a new load is requested.
         */
        var bitmaps: Bitmap? = null
        val downloadCache = mutableMapOf<Uri, Deferred<Bitmap?>>()


    }



}
