/*
 * Builds the album, artist and "see all" screens on one shared list layout. Each entry point picks
 * its filter for rememberSongs from a global set on the home screen: movieId, selectedArtist, or
 * neither for all songs. songsScreen draws the list with search and queue buttons, the player bar
 * and the add-to-playlist sheet, and plays the shown list from the tapped row.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils

// The songs of the album picked on the home screen or in the song search.
@Composable
fun songListScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Filters by movieId with no artist filter; the title is the album name set along with it.
    songsScreen(mainActivity, navController, movieName, rememberSongs(mainActivity, movieId, "").value)
}

// The songs of the artist picked on the home screen.
@Composable
fun artistScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Filters by artist only, and the artist name doubles as the title.
    songsScreen(mainActivity, navController, selectedArtist, rememberSongs(mainActivity, "", selectedArtist).value)
}

// All songs of the music app ("see all" on the home screen).
@Composable
fun showMoreScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Same request as the home screen's songs, with no filters.
    songsScreen(mainActivity, navController, mainActivity.resources.getString(R.string.popular_cat),
        rememberSongs(mainActivity, "", "").value)
}

// A list of songs under a top bar; tapping a song plays the list from it.
@Composable
fun songsScreen(mainActivity: MainActivity, navController: NavHostController, title: String, songs: List<songDetailList>) {
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val textColor = if (isDark) Color.White else Color.Black
    // Ensures the player listener is attached while this screen is shown.
    musicPlayerListener(mainActivity)
    Scaffold(
        topBar = {
            musicTopBar(title, { navController.popBackStack() }, { MusicListBackIcon() }) {
                IconButton(onClick = { navController.navigate(Screen.songsearchScreen.route) }) { MusicListSearchIcon() }
                IconButton(onClick = { navController.navigate(Screen.queueScreen.route) }) { MusicQueueIcon() }
            }
        },
        bottomBar = { miniPlayer(mainActivity) },
        backgroundColor = if (isDark) Color.Black else Color.White
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // While the list is empty, whether still loading or after a failed request, a gray
            // note is shown in its place.
            if (songs.isEmpty()) {
                item { Text(text = mainActivity.resources.getString(R.string.nosongsavilable), color = Color.Gray, modifier = Modifier.padding(15.dp)) }
            }
            itemsIndexed(songs) { index, song ->
                songRow(mainActivity, song, textColor, selected = song.song_id == songid) { playSongs(mainActivity, songs, index) }
            }
        }
    }
    addToPlaylistSheet(mainActivity, isDark)
}
