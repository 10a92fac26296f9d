/*
 * Drives the shared exoPlayer and copies its state into shared song fields and Compose state. Two
 * composable functions register Player.Listener objects. One, tied to a DisposableEffect, steps
 * through musicListget by currentIndex when a track ends. The other saves duration and song id
 * through sharedHelper and moves to the next queued media item when the internet check passes.
 * playNextSong and playPreviousSong seek within the player's own playlist, then look up the new
 * media id in the view model to refresh the song fields. Every method reads exoPlayer from
 * utils.Companion, and several use !! on it, so the player must be created before they run.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.exoplayer

import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager.timing_and_SongDetailsSet
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.audioPlayerImage
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.audioplay
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.currentIndex
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.exoPlayerHandlerObject
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.loader
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.movieId
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.popupplaystatus
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.singerName
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songName
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songUrl
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.totaldurationOf_audio
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.exoPlayer
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.lastPlayedSongTotalDuration
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.lastPlayerSongId
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.musicListget
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.songListDetails_viewmodel

import kotlinx.coroutines.CoroutineScope

class exoplayer_handler {

    /**
     * Log tag used by the error logging in the listener that exoplayer_State_Listener_reCreate
     * registers.
     */
    val TAG = "Player Error"

    /**
     * Adds one listener to the shared exoPlayer while this stays composed (again for a new
     * player), and removes it when it leaves. exoPlayer must already be set, or the !! throws.
     */
    @Composable
    fun exoplayer_State_Listener(
        loader: MutableState<Boolean>,
        exoplayerplaypause_staus: MutableState<Boolean>,
        mainActivity: MainActivity
    ) {

        // Taken from the composition so that the listener callbacks, which run outside
        // composition, can still show toasts.
        val context = LocalContext.current
        //Check the state change of exoplayer to trigger some action
        DisposableEffect(exoPlayer) {
        // Captured once so that onDispose removes the listener from the same player instance it
        // was added to, even if exoPlayer is later reassigned.
        val player = exoPlayer!!
        val listener = object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_BUFFERING -> {
                        loader.value = true
                    }

                    ExoPlayer.STATE_ENDED -> {

                        // oneTimeIncreament is set to 1 on READY and cleared here. An ENDED report
                        // therefore advances currentIndex at most once for each time the player
                        // reached READY, and a repeated ENDED with no READY in between does
                        // nothing.
                        if (oneTimeIncreament == 1) {
                            oneTimeIncreament = 0
                            // Example: with three songs and currentIndex 2, the index becomes 3,
                            // the check 3 <= 2 fails, and the else branch stops playback at
                            // position 0 instead of loading a song.
                            currentIndex++
                            if (musicListget.isNotEmpty() && currentIndex <= musicListget.size - 1)
                            {
                                // The old item is paused and rewound before a single new MediaItem
                                // built from songUrl replaces it.
                                exoPlayer!!.pause()
                                exoPlayer!!.seekTo(0)
                                songName = musicListget[currentIndex]!!.song_name
                                singerName = musicListget[currentIndex]!!.singer_name
                                songUrl = musicListget[currentIndex]!!.song_mp3_url
                                audioPlayerImage =
                                    musicListget[currentIndex]!!.song_image
                                val mediaItem =
                                    MediaItem.fromUri(Uri.parse(songUrl))
                                exoPlayer!!.setMediaItem(mediaItem)

                                exoPlayer!!.play()
                                audioplay = true
                                // Right after setMediaItem the duration is usually not yet known
                                // and ExoPlayer reports a negative value, so 0 is stored until the
                                // READY branch writes the real duration.
                                totaldurationOf_audio =
                                    if (exoPlayer!!.duration > 0) exoPlayer!!.duration else 0L
                                exoplayerplaypause_staus.value = true
                            } else {
                                // Reached when the list is empty or the index has run past the
                                // last song.
                                println("currentindexvalue else $currentIndex < ${musicListget.size}")
                                audioplay = false
                                exoPlayer!!.pause()
                                exoPlayer!!.seekTo(0)
                                exoplayerplaypause_staus.value = false
                            }
                        }
                    }

                    ExoPlayer.STATE_IDLE -> {
                        loader.value = true
                    }

                    ExoPlayer.STATE_READY -> {
                        loader.value = false
                        // READY is the first state in which the player reports a usable duration
                        // for the loaded item.
                        totaldurationOf_audio = exoPlayer!!.duration
                        exoplayerplaypause_staus.value = exoPlayer!!.isPlaying
                        // Arms the ENDED branch so that the next end of track advances
                        // currentIndex once.
                        oneTimeIncreament = 1
                    }

                    // A state value of 10 shows the same toast as onPlayerError.
                    10 -> {
                        Toast.makeText(context, "Player Error ...", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Toast.makeText(context, "Player Error ...", Toast.LENGTH_LONG)
                    .show()
            }
        }
        player.addListener(listener)
        // Without this removal, each new player or each recomposition with a new key would leave
        // an extra listener firing the same actions.
        onDispose { player.removeListener(listener) }
        }
    }

    /**
     * Registers its listener directly on the shared exoPlayer, outside any effect, so one is added
     * every time this function runs. Track advance uses the player's own playlist and the view
     * model here, not musicListget.
     */
    @Composable
    fun exoplayer_State_Listener_reCreate(
        mainActivity: MainActivity,
        exoplayerplaypause_staus: MutableState<Boolean>,
        songDetailListviewmodel: songListDetails_viewmodel,
    ) {

        val context = LocalContext.current
        //Check the state change of exoplayer to trigger some action
        exoPlayer!!.addListener(object : Player.Listener {

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                when (playbackState) {
                    ExoPlayer.STATE_READY -> {
                        // This assigns the shared loader field, not a MutableState parameter as in
                        // exoplayer_State_Listener.
                        loader = false
                        // The duration is saved and then read back, so totaldurationOf_audio
                        // always matches what is stored under lastPlayedSongTotalDuration.
                        sharedHelper.putLong(mainActivity, lastPlayedSongTotalDuration , exoPlayer?.duration)
                        totaldurationOf_audio = sharedHelper.getLong(mainActivity, lastPlayedSongTotalDuration)
                        popupplaystatus = exoPlayer!!.isPlaying
                        exoplayerplaypause_staus.value = exoPlayer!!.isPlaying
                        timing_and_SongDetailsSet(
                            mainActivity,
                            songName,
                            singerName,
                            exoPlayer!!.duration,
                            exoPlayer!!.currentPosition,
                            songDetailListviewmodel,
                        )
                    }

                    ExoPlayer.STATE_IDLE -> {
                        println("Song End Now STATE_IDLE")
                        loader = true
                    }

                    ExoPlayer.STATE_BUFFERING -> {
                        println("Song End Now STATE_BUFFERING")
                        loader = true
                    }

                    ExoPlayer.STATE_ENDED -> {
                        // With no connection, ENDED is ignored and the player stays in its ended
                        // state.
                        if (checkForInternet(mainActivity)) {
                            exoPlayerHandlerObject.playNextSong(mainActivity, songDetailListviewmodel)
                            // These run after playNextSong, so the duration and mediaId that are
                            // saved belong to the item that is current after the seek.
                            sharedHelper.putLong(mainActivity, lastPlayedSongTotalDuration , exoPlayer?.duration)
                            totaldurationOf_audio = sharedHelper.getLong(mainActivity, lastPlayedSongTotalDuration)
                            sharedHelper.putString( mainActivity, lastPlayerSongId, exoPlayer!!.currentMediaItem?.mediaId)
                            // On the last item the seek to the next item has no target. The UI
                            // flags are then cleared and the player rests paused at the start of
                            // the current track.
                            if (!exoPlayer!!.hasNextMediaItem()) {
                                exoplayerplaypause_staus.value = false
                                popupplaystatus = false
                                exoPlayer!!.seekTo(0)
                                exoPlayer!!.pause()
                            }
                            println("Song End Now STATE_ENDED")
                        }

                    }

                    10 -> {
                        Toast.makeText(context, "Player Error ...", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            // Only error types 0, 1 and 2 are logged; any other type is ignored.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Toast.makeText(context, "Player Error ...", Toast.LENGTH_LONG)
                    .show()
                // The safe cast gives null for a PlaybackException that is not an
                // ExoPlaybackException, and null matches no branch.
                when ((error as? ExoPlaybackException)?.type) {
                    0 -> {
                        Log.e(TAG, "TYPE_SOURCE: ${error.message}")
                    }

                    1 -> {
                        Log.e(TAG, "TYPE_RENDERER: ${error.message}")
                    }

                    2 -> {
                        Log.e(TAG, "TYPE_UNEXPECTED: ${error.message}")
                    }
                }
            }
        })
    }

    /**
     * Returns null, not false, when no player exists; callers must treat null as unknown.
     */
    fun isAvailablePreviousSong(): Boolean? {
       return exoPlayer?.hasPreviousMediaItem()
    }

    fun isAvailableNextSong(): Boolean? {
       return exoPlayer?.hasNextMediaItem()
    }

    /**
     * Seeks and plays first, then refreshes the shared fields from the new current media id. If
     * the id is null, or the view model has no entry for it, the fields keep the previous song's
     * values.
     */
    fun playPreviousSong(mainActivity: MainActivity,songDetailListviewmodel: songListDetails_viewmodel){
        exoPlayer?.seekToPreviousMediaItem()
        exoPlayer?.play()
        exoPlayer?.currentMediaItem?.mediaId?.let {
            sharedHelper.putString(mainActivity, lastPlayerSongId, it)
            // The mediaId is used as the song id key in the view model lookup.
            songDetailListviewmodel.getAlldatasBy_songId(it)?.let{
                audioPlayerImage = if (it.song_image.isNullOrEmpty()) "" else it.song_image
                songName = it.song_name
                singerName = it.singer_name
                audioPlayerImage = it.song_image
                songUrl = it.song_mp3_url
                movieId = it.category_id
            }
        }
    }

    /**
     * Mirror of playPreviousSong in the forward direction. It is also called from the ENDED branch
     * of exoplayer_State_Listener_reCreate.
     */
    fun playNextSong(mainActivity: MainActivity, songDetailListviewmodel: songListDetails_viewmodel)
    {
        exoPlayer?.seekToNextMediaItem()
        exoPlayer?.play()
        exoPlayer?.currentMediaItem?.mediaId?.let {
            sharedHelper.putString(mainActivity, lastPlayerSongId, it)
            songDetailListviewmodel.getAlldatasBy_songId(it)?.let{
                audioPlayerImage = if (it.song_image.isNullOrEmpty()) "" else it.song_image
                songName = it.song_name
                singerName = it.singer_name
                audioPlayerImage = it.song_image
                songUrl = it.song_mp3_url
                movieId = it.category_id
            }
        }
    }

    /**
     * Only onvalueChange drives behaviour. It receives the effect's CoroutineScope, so any work it
     * launches is cancelled when this leaves composition.
     */
    @Composable
    fun exoPlayer_progress(exoplayerplaypause_staus:Boolean , activity: MainActivity?= null , onvalueChange : (( CoroutineScope) -> Unit)?= null) {
        if (onvalueChange != null) {
            // The Unit key means the block runs once per entry into composition, not on each
            // recomposition.
            LaunchedEffect(key1 = Unit){
                onvalueChange(this)
            }
        }
    }

    /**
     * Maps the player's current playback state to a local code: ENDED gives 1, IDLE gives 2, READY
     * gives 3, BUFFERING gives 6, and anything else gives 0.
     */
    fun getPlaybackStateValue(): Int {
            var playBackStatevalue: Int = 0
            //Check the state change of exoplayer to trigger some action
            val listener = object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                    when (playbackState) {
                        ExoPlayer.STATE_ENDED -> {
                            playBackStatevalue = 1
                        }

                        ExoPlayer.STATE_IDLE -> {
                            playBackStatevalue = 2
                        }

                        ExoPlayer.STATE_READY -> {
                            playBackStatevalue = 3
                        }

                        ExoPlayer.STATE_BUFFERING -> {
                            playBackStatevalue = 6
                        }
                        else ->{
                            playBackStatevalue = 0
                        }
                    }
                }

            }
            // Called synchronously with the live state. For example, a buffering player makes this
            // function return 6. It throws if exoPlayer is null.
            listener.onPlayerStateChanged(exoPlayer!!.playWhenReady, exoPlayer!!.playbackState)
        return playBackStatevalue
    }


    fun PlayerNotificationSession(mediaSessionCompat: MediaSessionCompat, totalDuration: Long?) {
    }

}
