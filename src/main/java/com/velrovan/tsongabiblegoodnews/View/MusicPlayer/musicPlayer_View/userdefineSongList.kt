/*
 * Shows the songs of the playlist named by selectedPlaylist, and lets the user play a song or
 * remove it from that playlist. On each composition the songs are read from
 * userdefineplayList_viewmodel. Rows without a song id are dropped, and the rest are mapped to
 * songDetailList with nulls turned into empty strings. A remembered counter is read in the body,
 * so bumping it after a delete recomposes the screen and reads the list again. Three top-level
 * composable vars supply the back icon, an invisible action icon and an empty title slot, and any
 * of them can be reassigned.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.userdefineplayList_viewmodel
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Back arrow at the shared top bar icon size, drawn white and used as the content of the
 * navigation IconButton.
 */
var mainSoundListTopbarIconNavigationFunction: @Composable () -> Unit =
    {
        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(utils.iconfortopbar.dp),
            tint = Color.White
        )
    }


/**
 * Same arrow with no shadow and a transparent tint, so it takes up the same space as the back
 * arrow in the actions slot while staying invisible.
 */
var mainSoundListTopbarActionFunction: @Composable () -> Unit =
    {

        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(utils.iconfortopbar.dp)
                .shadow(0.dp),
            tint = Color.Transparent
        )
    }


/**
 * Empty by default. It is called just before the playlist name in the title slot, so anything
 * assigned here renders ahead of that text.
 */
var mainSoundListTopBarTitle: @Composable () -> Unit =
    {
    }

// The songs of the playlist picked in userdefineplayListView; a song can be played or removed.
@Composable
fun userdefineSongList(mainActivity: MainActivity, navController: NavHostController) {
    // Dark mode flag read from shared preferences on each composition; it picks the text and
    // background colors below.
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val textColor = if (isDark) Color.White else Color.Black
    val playlistViewModel = ViewModelProvider(mainActivity).get(userdefineplayList_viewmodel::class.java)
    // Counter used only to trigger recomposition; nothing reads its actual number.
    val refresh = remember { mutableStateOf(0) }
    // Reading the value subscribes this composable to it, so refresh.value++ in the delete handler
    // recomposes the screen and re-queries the playlist. Without this read, a removed song would
    // stay on screen.
    refresh.value
    // Rows whose song_id is null or empty are skipped. In each kept row, nullable fields become
    // empty strings, and the fourth constructor argument is always an empty string. For example, a
    // row with a null song_name still shows, with a blank name.
    val songs = playlistViewModel.getallplaylistsongs(selectedPlaylist).filter { !it.song_id.isNullOrEmpty() }.map {
        songDetailList(it.artist_name ?: "", it.book_number ?: "", it.bulk_image ?: "", "", it.category_name ?: "",
            it.chapter_number ?: "", it.director_name ?: "", it.download_list_count ?: "", it.favourites_list_count ?: "",
            it.is_avilable ?: "", it.language_code ?: "", it.listeners_count ?: "", it.lyricist_name ?: "", it.lyrics ?: "",
            it.lyrics_type ?: "", it.movie_name ?: "", it.music_director_name ?: "", it.producer_name ?: "",
            it.share_list_count ?: "", it.singer_name ?: "", it.song_duration ?: "", it.song_id ?: "", it.song_image ?: "",
            it.song_keywords ?: "", it.song_keywords_id ?: "", it.song_mp3_url ?: "", it.song_name ?: "", it.year ?: "")
    }
    // Scaffold with the playlist name in a musicBarColor top bar, the mini player at the bottom
    // and a background that follows dark mode.
    Scaffold(
        topBar = {
            TopAppBar(
                backgroundColor = musicBarColor,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = mainSoundListTopbarIconNavigationFunction) },
                title = {
                    mainSoundListTopBarTitle()
                    Text(text = selectedPlaylist, color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1)
                },
                actions = { mainSoundListTopbarActionFunction() }
            )
        },
        bottomBar = { miniPlayer(mainActivity) },
        backgroundColor = if (isDark) Color.Black else Color.White
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // The index is a position in the filtered songs list, the same list handed to
            // playSongs, so tapping the third row starts playback at the third entry.
            itemsIndexed(songs) { index, song ->
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.foundation.layout.Box(modifier = Modifier.weight(1f)) {
                        // A row is highlighted when its id equals the global songid.
                        songRow(mainActivity, song, textColor, selected = song.song_id == songid) { playSongs(mainActivity, songs, index) }
                    }
                    // Removes the song by playlist name and song id, shows a toast, then bumps
                    // refresh so the list is read again.
                    IconButton(onClick = {
                        playlistViewModel.deleteplaylistsongs(selectedPlaylist, song.song_id)
                        Toast.makeText(mainActivity, mainActivity.resources.getString(R.string.removed_from_playlist), Toast.LENGTH_SHORT).show()
                        refresh.value++
                    }) {
                        Icon(Icons.Default.Delete, contentDescription = null, tint = textColor)
                    }
                }
            }
        }
    }
    // Called after the Scaffold, so the add-to-playlist sheet is composed as part of this screen
    // as well.
    addToPlaylistSheet(mainActivity, isDark)
}

