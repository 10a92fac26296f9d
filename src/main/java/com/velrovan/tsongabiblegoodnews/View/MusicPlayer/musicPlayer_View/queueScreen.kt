/*
 * Shows the current play queue from utils.musicListget as song rows, with the player bar and the
 * add-to-playlist sheet. The row whose id matches the playing song is marked, and tapping a row
 * replays the queue from that index through playSongs.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

// The songs queued on the player, the playing one marked; tapping one plays from it.
@Composable
fun queueScreen(mainActivity: MainActivity, navController: NavHostController) {
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val textColor = if (isDark) Color.White else Color.Black
    // A snapshot taken at composition. playSongs receives this snapshot and stores it again as the
    // queue.
    val queue = utils.musicListget.toList()
    // The player's current item follows automatic moves to the next song; songid is the fallback
    // when no player exists yet.
    val playingId = utils.exoPlayer?.currentMediaItem?.mediaId ?: songid
    Scaffold(
        topBar = { musicTopBar(mainActivity.resources.getString(R.string.queue_list), { navController.popBackStack() }, { MusicListBackIcon() }) },
        bottomBar = { miniPlayer(mainActivity) },
        backgroundColor = if (isDark) Color.Black else Color.White
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // Without a queue, a gray note is shown instead of rows.
            if (queue.isEmpty()) {
                item { Text(text = mainActivity.resources.getString(R.string.no_queue), color = Color.Gray, modifier = Modifier.padding(15.dp)) }
            }
            itemsIndexed(queue) { index, song ->
                songRow(mainActivity, song, textColor, selected = song.song_id == playingId) { playSongs(mainActivity, queue, index) }
            }
        }
    }
    addToPlaylistSheet(mainActivity, isDark)
}
