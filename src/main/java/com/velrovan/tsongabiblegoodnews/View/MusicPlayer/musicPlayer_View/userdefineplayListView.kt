/*
 * Lists the user's playlists in a two-column grid of cards, each with a cover built from its songs
 * and its name. The playlists, and each card's songs, are read from userdefineplayList_viewmodel
 * while composing. Tapping a card stores the playlist name in the shared selectedPlaylist and then
 * navigates to the song list screen, which reads that value, so the assignment must come first.
 * The back arrow comes from a reassignable composable var, and the top bar action opens song
 * search.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.userdefineplayList_viewmodel
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Back arrow passed to musicTopBar as its navigation icon, white at the shared top bar icon size.
 */
var currentPlaylistTopbarIconNavigationFunction: @Composable () -> Unit =
    {
        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = "",
            modifier = Modifier
                .size(utils.iconfortopbar.dp),
            tint = Color.White
        )

    }


/**
 * Shows the placeholder drawable stretched to fill its bounds with FillBounds, so its aspect ratio
 * is not kept.
 */
var myPlayMusicPlaylistImageComposable : @Composable () -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.musicplayer_placeholder),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

    }

// The playlists the user made; tapping one opens its songs.
@Composable
fun userdefineplayListView(mainActivity: MainActivity, navController: NavHostController) {
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val textColor = if (isDark) Color.White else Color.Black
    val playlistViewModel = ViewModelProvider(mainActivity).get(userdefineplayList_viewmodel::class.java)
    // Read on every composition of this screen; an empty result triggers the message below.
    val playlists = playlistViewModel.getplaylist_all()
    Scaffold(
        topBar = {
            musicTopBar(mainActivity.resources.getString(R.string.playlists), { navController.popBackStack() }, currentPlaylistTopbarIconNavigationFunction) {
                IconButton(onClick = { navController.navigate(Screen.songsearchScreen.route) }) { MusicListSearchIcon() }
            }
        },
        bottomBar = { miniPlayer(mainActivity) },
        backgroundColor = if (isDark) Color.Black else Color.White
    ) { padding ->
        if (playlists.isEmpty()) {
            // Shown only when there are no playlists; the grid below is still composed, just with
            // no items.
            Text(
                text = mainActivity.resources.getString(R.string.playlist_not_yet_added),
                color = Color.Gray,
                modifier = Modifier.padding(padding).padding(15.dp)
            )
        }
        // Fixed two columns; each cell is a card whose width is half the screen less its padding.
        LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(padding)) {
            // For each playlist, its songs are queried during composition. The filter drops only
            // rows whose song_id is exactly the empty string, so a null id passes.
            items(playlists) { playlist ->
                val songs = playlistViewModel.getallplaylistsongs(playlist.playlistname).filter { it.song_id != "" }
                Card(
                    modifier = Modifier.padding(10.dp).clickable {
                        // Must be set before navigate, because userdefineSongList reads
                        // selectedPlaylist to choose its songs; a null name is stored as an empty
                        // string.
                        selectedPlaylist = playlist.playlistname ?: ""
                        navController.navigate(Screen.userdefineSongList.route)
                    },
                    shape = RoundedCornerShape(6.dp),
                    backgroundColor = if (isDark) Color(android.graphics.Color.parseColor("#454545")) else Color.White
                ) {
                    androidx.compose.foundation.layout.Column {
                        // The filtered songs go to playlistCovers with userdefine set to true; the
                        // cover is square and as wide as the card.
                        playlistCovers(songs, Modifier.fillMaxWidth().aspectRatio(1f), userdefine = true)
                        Text(text = playlist.playlistname ?: "", color = textColor, fontWeight = FontWeight.Bold, maxLines = 1,
                            modifier = Modifier.padding(5.dp))
                    }
                }
            }
        }
    }
}


