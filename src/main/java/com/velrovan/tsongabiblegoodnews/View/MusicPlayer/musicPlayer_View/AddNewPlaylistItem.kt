/*
 * Draws one cell of the add-to-playlist grid: index 0 is a card for starting a new playlist, and
 * each later index shows an existing playlist as a card. Playlists, the view model, the search
 * field state and the current song arrive through shared Ref holders, so each composition reads
 * whatever they hold at that moment. Clicking a card hands off to click builders defined
 * elsewhere; the existing-playlist builder receives the holders and the index so it can act on the
 * right playlist and song.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.userdefineplayList_viewmodel

import kotlin.jvm.internal.Ref

class AddNewPlaylistItem(
    private val mainActivity: MainActivity,
    private val isDark: Boolean,
    private val userDefinePlaylistViewModel: Ref.ObjectRef<userdefineplayList_viewmodel>,
    private val playlistAll: Ref.ObjectRef<List<userdefineplaylistEntity>>,
    private val searchFieldValue: Ref.ObjectRef<MutableState<String>>,
    private val songDetail: Ref.ObjectRef<songDetailList>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Index 0 is reserved, so playlist cards are offset by one: grid index 3 shows
        // playlistAll.element[2].
        if (index == 0) {
            // Tablets get a taller card, 260 dp against 220 dp, both inside 10 dp of padding.
            Card(
                modifier = Modifier
                    .width(160.dp)
                    .height(if (utils.isTabDevice(mainActivity)) 260.dp else 220.dp)
                    .padding(10.dp)
                    .clickable(onClick = emptyPlaylistItemClick()),
                shape = RoundedCornerShape(6.dp),
                backgroundColor = if (isDark) Color(android.graphics.Color.parseColor("#454545")) else Color.White,
                elevation = 0.dp,
                content = { EmptyPlaylistCardContent(mainActivity, isDark) }
            )
        } else {
            // Queries that playlist's songs on every composition and drops rows whose song_id is
            // empty, passing the rest to the card content.
            val filteredPlaylistSongs = Ref.ObjectRef<List<userdefineplaylistEntity>>()
            filteredPlaylistSongs.element = userDefinePlaylistViewModel.element.getallplaylistsongs(playlistAll.element[index - 1].playlistname)
                .filter { it.song_id != "" }
            // Uses the same size, shape and colors as the new-playlist card so both kinds of cell
            // line up in the grid.
            Card(
                modifier = Modifier
                    .width(160.dp)
                    .height(if (utils.isTabDevice(mainActivity)) 260.dp else 220.dp)
                    .padding(10.dp)
                    .clickable(
                        onClick = savePlaylistClick(
                            searchFieldValue, playlistAll, index, songDetail,
                            userDefinePlaylistViewModel, mainActivity
                        )
                    ),
                shape = RoundedCornerShape(6.dp),
                backgroundColor = if (isDark) Color(android.graphics.Color.parseColor("#454545")) else Color.White,
                elevation = 0.dp,
                content = {
                    PlaylistCardContent(playlistAll, index, isDark, filteredPlaylistSongs)
                }
            )
        }
    }
}
