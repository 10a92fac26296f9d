/*
 * Holds the pieces the music screens share: the bar colour, a top bar, section titles, a song row,
 * the mini player, and the add-to-playlist sheet with its cells. These composables pass state
 * through shared mutable fields rather than parameters. songRow and the full player fill
 * moreAboutSongDetail, tempSongImage and moreAboutSong to open the sheet, the mini player sets
 * audioPlayerScreenOpen, and openplaylistsavepop shows the name dialog. Inside the sheet, values
 * sit in Ref.ObjectRef boxes handed to the cell builder and click lambdas, which read them only
 * when run.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.navigation.audioPlayerScreenOpen
import com.velrovan.tsongabiblegoodnews.view.noRippleClickable as viewNoRippleClickable
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.userdefineplayList_viewmodel
import kotlin.jvm.internal.Ref

/**
 * Shared by the top bar, the mini player and the full player so they match; parseColor runs once,
 * when the file's top-level values are initialised.
 */
val musicBarColor = Color(android.graphics.Color.parseColor("#15226D"))

// A click without the ripple, for callers that hand the modifier in.
fun noRippleClickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.viewNoRippleClickable(onClick)

// Top bar of the music screens: back icon, title and the screen's actions.
@Composable
fun musicTopBar(title: String, onBack: () -> Unit, backIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // The back icon becomes the IconButton's content, so each screen picks its own arrow while the
    // button handles the tap.
    TopAppBar(
        backgroundColor = musicBarColor,
        navigationIcon = { IconButton(onClick = onBack, content = backIcon) },
        title = { Text(text = title, color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1) },
        actions = actions
    )
}

@Composable
fun sectionTitle(title: String, color: Color) {
    Text(text = title, color = color, fontWeight = FontWeight.Bold, fontSize = 18.sp, modifier = Modifier.padding(15.dp))
}

// One song: cover, name and singer; the menu opens the add-to-playlist sheet.
@Composable
fun songRow(mainActivity: MainActivity, song: songDetailList, textColor: Color, selected: Boolean = false, onClick: () -> Unit) {
    // clickable comes before background and padding, so the whole row, padding included, takes the
    // tap. A selected row is tinted lightorange at 30% opacity.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (selected) lightorange.copy(alpha = 0.3f) else Color.Transparent)
            .padding(start = 15.dp, top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(modifier = Modifier.size(50.dp), shape = RoundedCornerShape(6.dp)) {
            AsyncImage(model = song.song_image, contentDescription = null, contentScale = ContentScale.Crop)
        }
        Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
            Text(text = song.song_name, color = textColor, fontWeight = FontWeight.Bold, maxLines = 1)
            Text(text = song.singer_name, color = Color.Gray, fontSize = 12.sp, maxLines = 1)
        }
        // The song is stored before the flag is set, so the sheet already has its detail when it
        // appears. The menu button consumes its own tap, so the row's onClick does not fire.
        IconButton(onClick = {
            moreAboutSongDetail = song
            tempSongImage.value = song.song_image
            moreAboutSong.value = true
        }) {
            Icon(Icons.Default.MoreVert, contentDescription = null, tint = textColor)
        }
    }
}

// The playing song at the foot of the music screens; tapping it opens the full player.
@Composable
fun miniPlayer(mainActivity: MainActivity) {
    // With no song name or no player nothing is drawn, so callers can place it without checking
    // first.
    if (songName.isEmpty() || utils.exoPlayer == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(musicBarColor)
            .clickable { audioPlayerScreenOpen = true }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(modifier = Modifier.size(45.dp), shape = RoundedCornerShape(6.dp)) {
            AsyncImage(model = audioPlayerImage, contentDescription = null, contentScale = ContentScale.Crop)
        }
        Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
            Text(text = songName, color = Color.White, maxLines = 1, fontWeight = FontWeight.Bold)
            Text(text = singerName, color = Color.LightGray, maxLines = 1, fontSize = 12.sp)
        }
        // The player was non-null when this row was composed. After toggling, the state is read
        // back from the player into both shared fields.
        IconButton(onClick = {
            if (utils.exoPlayer!!.isPlaying) utils.exoPlayer!!.pause() else utils.exoPlayer!!.play()
            exoplayerplaypause_staus.value = utils.exoPlayer!!.isPlaying
            popupplaystatus = utils.exoPlayer!!.isPlaying
        }) {
            Icon(
                painter = painterResource(id = if (exoplayerplaypause_staus.value) R.drawable.pause else R.drawable.play),
                contentDescription = null, tint = Color.White, modifier = Modifier.size(30.dp)
            )
        }
    }
}

/**
 * The add-to-playlist sheet of moreAboutSongDetail: the first cell makes a new playlist, every
 * other cell adds the song to that playlist.
 */
@Composable
fun addToPlaylistSheet(mainActivity: MainActivity, isDark: Boolean) {
    // Copied to a local so the null check smart-casts. The early return also drops the remembered
    // name text, so each reopening starts with an empty field.
    val song = moreAboutSongDetail
    if (!moreAboutSong.value || song == null) return
    // Each value sits in a Ref.ObjectRef, so AddNewPlaylistItem and the click lambdas share one
    // box and read its current element when called.
    val viewModelRef = Ref.ObjectRef<userdefineplayList_viewmodel>()
    viewModelRef.element = ViewModelProvider(mainActivity).get(userdefineplayList_viewmodel::class.java)
    val playlistAll = Ref.ObjectRef<List<userdefineplaylistEntity>>()
    playlistAll.element = viewModelRef.element.getplaylist_all()
    val searchFieldValue = Ref.ObjectRef<MutableState<String>>()
    searchFieldValue.element = remember { mutableStateOf("") }
    val songDetail = Ref.ObjectRef<songDetailList>()
    songDetail.element = song
    val item = AddNewPlaylistItem(mainActivity, isDark, viewModelRef, playlistAll, searchFieldValue, songDetail)

    // The scrim fills the screen and closes the sheet when tapped.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ModalBottomSheetDefaults.scrimColor)
            .clickable { moreAboutSong.value = false },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The empty no-ripple click takes taps on the card, so they do not fall through to the
        // scrim and close the sheet.
        Card(
            modifier = Modifier.fillMaxWidth().height(480.dp).viewNoRippleClickable {},
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            backgroundColor = if (isDark) Color.Black else Color.White
        ) {
            Column {
                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Card(modifier = Modifier.size(50.dp), shape = RoundedCornerShape(6.dp)) { songMenuImageTempScreen() }
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        Text(text = song.song_name, fontWeight = FontWeight.Bold, color = if (isDark) Color.White else Color.Black)
                        Text(text = mainActivity.resources.getString(R.string.add_to_playlist), color = Color.Gray, fontSize = 12.sp)
                    }
                }
                LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                    // There is one cell more than there are playlists: index 0 is the new-playlist
                    // cell and index i shows playlist i - 1, so 3 playlists give 4 cells.
                    items(playlistAll.element.size + 1) { index -> item(this, index) }
                }
            }
        }
        // The name dialog sits over the sheet inside the same Box, with its own scrim that absorbs
        // taps without closing anything.
        if (openplaylistsavepop.value) {
            Box(
                modifier = Modifier.fillMaxSize().background(ModalBottomSheetDefaults.scrimColor).viewNoRippleClickable {},
                contentAlignment = Alignment.Center
            ) {
                Card(modifier = Modifier.padding(30.dp), shape = RoundedCornerShape(10.dp)) {
                    Column(modifier = Modifier.padding(15.dp)) {
                        Text(text = mainActivity.resources.getString(R.string.give_your_playlist_name), fontWeight = FontWeight.Bold)
                        // The typed name lives in the same box that the save action receives, so
                        // saving uses whatever is in the field when pressed.
                        OutlinedTextField(
                            value = searchFieldValue.element.value,
                            onValueChange = { searchFieldValue.element.value = it },
                            singleLine = true,
                            keyboardActions = KeyboardActions(onDone = AddNewPlaylistKeyboardAction)
                        )
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            TextButton(onClick = AddNewPlaylistCloseAction) { AddNewPlaylistCloseText(mainActivity)(this) }
                            TextButton(onClick = AddNewPlaylistSaveAction(songDetail, searchFieldValue, mainActivity, playlistAll, viewModelRef)) {
                                AddNewPlaylistSaveText(searchFieldValue, mainActivity)(this)
                            }
                        }
                    }
                }
            }
        }
    }
}

// The new-playlist cell of the add-to-playlist sheet.
@Composable
fun EmptyPlaylistCardContent(mainActivity: MainActivity, isDark: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(Icons.Default.Add, contentDescription = null, tint = lightorange, modifier = Modifier.size(50.dp))
        Text(text = mainActivity.resources.getString(R.string.create_playlist), color = if (isDark) Color.White else Color.Black)
    }
}

/**
 * Returns a lambda rather than acting, so it can be handed to a cell as its click; running it only
 * raises the dialog flag.
 */
fun emptyPlaylistItemClick(): () -> Unit = { openplaylistsavepop.value = true }

/**
 * The boxes are read when the lambda runs, not when it is built, so a playlist list or name set
 * later is the one used.
 */
fun savePlaylistClick(
    searchFieldValue: Ref.ObjectRef<MutableState<String>>,
    playlistAll: Ref.ObjectRef<List<userdefineplaylistEntity>>,
    index: Int,
    songDetail: Ref.ObjectRef<songDetailList>,
    userDefinePlaylistViewModel: Ref.ObjectRef<userdefineplayList_viewmodel>,
    mainActivity: MainActivity
): () -> Unit = {
    AddSongToPlaylistAction(searchFieldValue.element, playlistAll.element, index, songDetail.element,
        userDefinePlaylistViewModel.element, mainActivity)
}

// A saved playlist's cell: the covers of its first songs, its name and its song count.
@Composable
fun PlaylistCardContent(
    playlistAll: Ref.ObjectRef<List<userdefineplaylistEntity>>,
    index: Int,
    isDark: Boolean,
    filteredPlaylistSongs: Ref.ObjectRef<List<userdefineplaylistEntity>>
) {
    Column(modifier = Modifier.fillMaxSize()) {
        playlistCovers(filteredPlaylistSongs.element, Modifier.fillMaxWidth().aspectRatio(1f))
        // index is a grid position, so index - 1 maps it to the playlist; index 0 belongs to the
        // new-playlist cell and must not reach here. A null name shows as empty text.
        Text(text = playlistAll.element[index - 1].playlistname ?: "", color = if (isDark) Color.White else Color.Black,
            fontWeight = FontWeight.Bold, maxLines = 1, modifier = Modifier.padding(start = 5.dp))
        // The count is the size of the filtered song list passed in, not a value stored on the
        // playlist entity.
        Text(text = "${filteredPlaylistSongs.element.size}", color = Color.Gray, fontSize = 12.sp, modifier = Modifier.padding(start = 5.dp))
    }
}

// The covers of a playlist's first four songs, or one cover, or the placeholder.
@Composable
fun playlistCovers(songs: List<userdefineplaylistEntity>, modifier: Modifier, userdefine: Boolean = false) {
    Box(modifier = modifier) {
        // Four or more songs give a 2 by 2 grid of image slots, and the lower two use the
        // Userdefine variants when userdefine is set. One to three songs show PlaylistSongImage0
        // alone, so a 3-song playlist shows a single image. No songs show the placeholder
        // composable.
        when {
            songs.size >= 4 -> Column {
                Row(modifier = Modifier.weight(1f)) {
                    Box(modifier = Modifier.weight(1f)) { PlaylistSongImage0(songs) }
                    Box(modifier = Modifier.weight(1f)) { PlaylistSongImage1(songs) }
                }
                Row(modifier = Modifier.weight(1f)) {
                    Box(modifier = Modifier.weight(1f)) { if (userdefine) UserdefineplayListSongImage2(songs) else PlaylistSongImage2(songs) }
                    Box(modifier = Modifier.weight(1f)) { if (userdefine) UserdefineplayListSongImage3(songs) else PlaylistSongImage3(songs) }
                }
            }
            songs.isNotEmpty() -> PlaylistSongImage0(songs)
            else -> myPlayMusicPlaylistImageComposable()
        }
    }
}

// Placeholder of a playlist cover while it loads.
@Composable
fun UserdeifneplayListSongImage() {
    // Crop fills the given bounds and trims the overflow while keeping the image's aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.musicplayer_placeholder),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}
