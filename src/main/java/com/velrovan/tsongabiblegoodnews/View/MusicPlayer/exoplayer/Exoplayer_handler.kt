/*
 * Moves a shared playlist on to its next track, playing it on the shared ExoPlayer held in utils.
 * A flag that callers set to 1 triggers the move. The song name, URL, image, play flags and
 * duration are top-level vars from musicPlayer_View, and the move rewrites them for the new track.
 * A private helper maps the player's playing flag to integer state codes.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songUrl
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.audioPlayerImage
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.audioplay
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.currentIndex
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.totaldurationOf_audio
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.popupplaystatus
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.songName
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Works as a one-shot trigger: olddatas acts only when this is 1 and resets it to 0 first, so each
 * time it is set at most one track advances.
 */
var oneTimeIncreament = 0

// Values follow the media session playback state codes
private fun getPlaybackState(): Int {
    // Only isPlaying is read, so true gives 3, false gives 1, and a null player fails every
    // comparison and gives 0.
    return when {
        utils.exoPlayer?.isPlaying == false -> {
            // Stopped
            1
        }
        utils.exoPlayer?.isPlaying == false -> {
            // Paused
            2
        }
        utils.exoPlayer?.isPlaying == true -> {
            // Playing
            3
        }
        utils.exoPlayer?.isPlaying == false -> {
            // Buffering
            6
        }
        utils.exoPlayer?.isPlaying == false -> {
            // Error
            7
        }
        else -> {
            // Default state
            0
        }
    }
}

fun olddatas(){
    if (oneTimeIncreament == 1) {
        oneTimeIncreament = 0
        // The index moves before the bounds check; with 3 songs, index 2 becomes 3, and 3 <= 2
        // fails.
        currentIndex +=1
        println("currentindexvalue ${currentIndex} < ${utils.musicListget.size}")
        if(utils.musicListget.isEmpty() == false &&currentIndex <= (utils.musicListget.size-1)) {

            utils.exoPlayer!!.pause()
            utils.exoPlayer!!.seekTo(0)

            songName = utils.musicListget[currentIndex].song_name
            songUrl = utils.musicListget[currentIndex].song_mp3_url
            audioPlayerImage = utils.musicListget[currentIndex].song_image

            val mediaItem = MediaItem.fromUri(Uri.parse(songUrl))
            utils.exoPlayer!!.setMediaItem(mediaItem)
            utils.exoPlayer!!.play()
            audioplay = true
            // Duration is read right after setMediaItem, and zero or negative values are stored as
            // 0.
            totaldurationOf_audio = if (utils.exoPlayer!!.duration > 0){utils.exoPlayer!!.duration}else{0}
            popupplaystatus = true

        }else{
            // Past the end of the list, or with an empty list, the player pauses at position 0 and
            // the popup flag clears.
            audioplay = false
            utils.exoPlayer!!.pause()
            utils.exoPlayer!!.seekTo(0)
            popupplaystatus = false
        }
    }
}
