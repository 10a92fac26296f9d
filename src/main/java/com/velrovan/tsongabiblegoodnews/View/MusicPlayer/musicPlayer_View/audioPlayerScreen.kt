/*
 * Draws the full-screen player and keeps its seek bar in step with the shared ExoPlayer in utils.
 * A coroutine started through exoPlayerHandlerObject polls the player every half second, writing
 * to the local position state and the shared total duration. The slider, time labels and buttons
 * read those values and the shared song fields. The buttons act on the player or on the handler
 * object, then write the play state back to shared fields, so the mini player and this screen show
 * the same state.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.navigation.audioPlayerScreenOpen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.songListDetails_viewmodel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The full player of the playing song: cover, seek bar, previous / play-pause / next, queue and
// add to playlist. Shown over the screens while audioPlayerScreenOpen, or as its own route.
@Composable
fun audioPlayerScreen(mainActivity: MainActivity, navController: NavHostController) {
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // The ViewModel is taken from the activity, so this screen shares one instance with every
    // other caller that asks the activity for it.
    val songDetailViewModel = ViewModelProvider(mainActivity).get(songListDetails_viewmodel::class.java)
    // Position is local to this screen and reads 0 until the first poll, while the total duration
    // is a shared field.
    val position = remember { mutableStateOf(0L) }
    // As an overlay only the flag is cleared and the back stack is untouched; as a route the route
    // is popped. The trailing Unit makes close a () -> Unit rather than returning popBackStack's
    // Boolean, so it fits onClick and BackHandler.
    val close = {
        if (audioPlayerScreenOpen) audioPlayerScreenOpen = false else navController.popBackStack()
        Unit
    }
    musicPlayerListener(mainActivity)
    exoPlayerHandlerObject.exoPlayer_progress(exoplayerplaypause_staus.value, mainActivity) { scope ->
        scope.launch {
            // The loop runs until the scope handed over by exoPlayer_progress is cancelled. Each
            // pass copies the current position and keeps only a positive duration, so the zero or
            // negative value reported while the length is unknown leaves the previous total in
            // place.
            while (true) {
                utils.exoPlayer?.let {
                    position.value = it.currentPosition
                    if (it.duration > 0) totaldurationOf_audio = it.duration
                }
                delay(500)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(musicBarColor).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = close) {
                Icon(Icons.Default.KeyboardArrowDown, contentDescription = null, tint = Color.White, modifier = Modifier.size(utils.iconfortopbar.dp))
            }
            Text(
                text = mainActivity.resources.getString(R.string.currently_playling),
                color = Color.White, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold
            )
            // The overlay flag is cleared before navigating, so the overlay is not left drawn over
            // the queue screen.
            IconButton(onClick = {
                audioPlayerScreenOpen = false
                navController.navigate(Screen.queueScreen.route)
            }) { MusicQueueIcon() }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Card(modifier = Modifier.fillMaxWidth(0.8f).aspectRatio(1f), shape = RoundedCornerShape(12.dp)) {
            AsyncImage(model = audioPlayerImage, contentDescription = null, contentScale = ContentScale.Crop)
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = songName, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        Text(text = singerName, color = Color.LightGray, fontSize = 14.sp, maxLines = 1)
        Spacer(modifier = Modifier.height(10.dp))
        // The value is clamped into the track: a position of 185,000 ms against a 180,000 ms total
        // puts the thumb at the end. With no known total, the value and range fall back to 0 and
        // 0..1, so the range is never empty. Each drag step seeks the player at once and sets
        // position, so the thumb does not jump back before the next poll.
        Slider(
            value = if (totaldurationOf_audio > 0) position.value.coerceIn(0, totaldurationOf_audio).toFloat() else 0f,
            onValueChange = {
                utils.exoPlayer?.seekTo(it.toLong())
                position.value = it.toLong()
            },
            valueRange = 0f..(if (totaldurationOf_audio > 0) totaldurationOf_audio.toFloat() else 1f),
            colors = SliderDefaults.colors(thumbColor = lightorange, activeTrackColor = lightorange)
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = timeText(position.value), color = Color.White, fontSize = 12.sp)
            Text(text = timeText(totaldurationOf_audio), color = Color.White, fontSize = 12.sp)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Looks the song up by the player's current media id, falling back to songid when no
            // item is loaded; the sheet opens only if the lookup returns a song.
            IconButton(onClick = {
                moreAboutSongDetail = songDetailViewModel.getAlldatasBy_songId(utils.exoPlayer?.currentMediaItem?.mediaId ?: songid)
                tempSongImage.value = audioPlayerImage
                moreAboutSong.value = moreAboutSongDetail != null
            }) {
                Icon(Icons.Default.Add, contentDescription = null, tint = Color.White)
            }
            // Enabled only when isAvailablePreviousSong returns exactly true.
            IconButton(
                onClick = { exoPlayerHandlerObject.playPreviousSong(mainActivity, songDetailViewModel) },
                enabled = exoPlayerHandlerObject.isAvailablePreviousSong() == true
            ) {
                Icon(painter = painterResource(id = R.drawable.prev), contentDescription = null, tint = Color.White, modifier = Modifier.size(35.dp))
            }
            // While loader is set, the spinner takes the place of the play button.
            if (loader) {
                CircularProgressIndicator(color = Color.White, modifier = Modifier.size(50.dp))
            } else {
                // After toggling, the shown state is read back from the player rather than
                // flipped, and the same value is copied to popupplaystatus.
                IconButton(onClick = {
                    utils.exoPlayer?.let { if (it.isPlaying) it.pause() else it.play() }
                    exoplayerplaypause_staus.value = utils.exoPlayer?.isPlaying == true
                    popupplaystatus = exoplayerplaypause_staus.value
                }) {
                    Icon(
                        painter = painterResource(id = if (exoplayerplaypause_staus.value) R.drawable.pause else R.drawable.play),
                        contentDescription = null, tint = Color.White, modifier = Modifier.size(50.dp)
                    )
                }
            }
            IconButton(
                onClick = { exoPlayerHandlerObject.playNextSong(mainActivity, songDetailViewModel) },
                enabled = exoPlayerHandlerObject.isAvailableNextSong() == true
            ) {
                Icon(painter = painterResource(id = R.drawable.next), contentDescription = null, tint = Color.White, modifier = Modifier.size(35.dp))
            }
            // An empty 48dp slot, the default touch size of an IconButton, balances the add button
            // on the left so the middle controls stay centred.
            Spacer(modifier = Modifier.size(48.dp))
        }
    }
    // Emitted after the player content; it draws nothing unless moreAboutSong is set and a song
    // detail is present.
    addToPlaylistSheet(mainActivity, isDark)
    // Always enabled, so the system back key runs close instead of the default navigation.
    BackHandler(true) { close() }
}

/**
 * Minutes are not wrapped at 60: 125,000 ms gives 02:05, and 3,725,000 ms gives 62:05.
 * String.format uses the default locale for the digits.
 */
private fun timeText(millis: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return String.format("%02d:%02d", minutes, seconds)
}
