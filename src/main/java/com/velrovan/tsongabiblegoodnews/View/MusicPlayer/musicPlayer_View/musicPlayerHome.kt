/*
 * Keeps the music player's shared state in top-level Compose state and builds the music home
 * screen. playSongs starts all playback. It stores the list as the queue and in the database,
 * copies the chosen song into the shared fields and loads the whole list into the one shared
 * ExoPlayer from the given index. It then sets up the media session and the notification.
 * rememberSongs fetches song lists over Retrofit into state that the list screens read, and
 * musicPlayerListener attaches the state listener to the current player. The home screen sets
 * globals such as movieId and selectedArtist before navigating, and the target screens read them.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.mediaSessionCompat
import com.velrovan.tsongabiblegoodnews.model.searchmovieList.Data
import com.velrovan.tsongabiblegoodnews.model.searchmovieList.searchmovieList
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.navigation.audioPlayerScreenOpen
import com.velrovan.tsongabiblegoodnews.repository.api_rep.musicPlayer_rep
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager.MusicNotificationManger
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager.intializeSessionCompat
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.PlayerNotificationManager.seekToPosition
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.exoplayer.exoplayer_handler
import com.velrovan.tsongabiblegoodnews.view.SongID_DeepLink
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.songListDetails_viewmodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The playing song, as the player screens, the notification and the player listeners share it.
var songName by mutableStateOf("")
var singerName by mutableStateOf("")
var audioPlayerImage by mutableStateOf("")
var songUrl by mutableStateOf("")
var songid by mutableStateOf("")
/**
 * Set to true by playSongs when playback starts.
 */
var audioplay by mutableStateOf(false)
/**
 * Index into the list last passed to playSongs of the song that list started from.
 */
var currentIndex by mutableStateOf(0)
var totaldurationOf_audio by mutableStateOf(0L)
var popupplaystatus by mutableStateOf(false)
var loader by mutableStateOf(false)
/**
 * A plain MutableState object rather than a delegated var, so the object itself can be handed to
 * the player listener, which updates it.
 */
val exoplayerplaypause_staus = mutableStateOf(false)
/**
 * One handler instance for the whole app; musicPlayerListener re-registers its listener through
 * it.
 */
val exoPlayerHandlerObject = exoplayer_handler()

// The album (movie) the song list shows, as the home screen or the song search picks it.
var movieId by mutableStateOf("")
var movieName by mutableStateOf("")
var languageCode = ""
var checkis = 0
// 0: the song list of the picked album still has to be loaded
var initialExoplayer = 0
/**
 * Reset to 0 together with initialExoplayer whenever an album is tapped on the home screen.
 */
var apionetimeCall = 0
// The artist the artist screen shows, and the playlist the playlist song list shows.
var selectedArtist by mutableStateOf("")
var selectedPlaylist by mutableStateOf("")

// The song the add-to-playlist sheet works on; moreAboutSong shows the sheet, openplaylistsavepop
// the new-playlist popup.
var moreAboutSongDetail: songDetailList? = null
val moreAboutSong = mutableStateOf(false)
val openplaylistsavepop = mutableStateOf(false)
/**
 * Set to 0 before the playlist view opens from the home screen.
 */
val currentpager = mutableStateOf(0)
val tempSongImage = mutableStateOf("")
val lightorange = Color(0xFFFFB74D)

/**
 * The player instance the listener was last attached to, compared by identity so that each newly
 * built player gets its own listener exactly once.
 */
private var listenerPlayer: ExoPlayer? = null
/**
 * Created on the first playSongs call with the session token of that moment, then reused for every
 * later song.
 */
private var musicNotification: MusicNotificationManger? = null

/**
 * Plays songs from index on the shared player, keeps them as the queue (utils.musicListget) and in
 * the database, and shows the player notification.
 */
fun playSongs(mainActivity: MainActivity, songs: List<songDetailList>, index: Int) {
    // Bad input leaves the player and state untouched; for example, index 3 with three songs fails
    // indices 0..2 and returns.
    if (songs.isEmpty() || index !in songs.indices) return
    // Scoped to the activity, so this is the same view model the other activity-scoped callers
    // get.
    val songDetailViewModel = ViewModelProvider(mainActivity).get(songListDetails_viewmodel::class.java)
    songDetailViewModel.insertSongs(songs)
    // A new ArrayList copy, so later changes to the caller's list do not change the queue.
    utils.musicListget = ArrayList(songs)
    currentIndex = index
    val song = songs[index]
    songName = song.song_name
    singerName = song.singer_name
    audioPlayerImage = song.song_image
    songUrl = song.song_mp3_url
    songid = song.song_id
    // Persists the id of the last played song under utils.lastPlayerSongId.
    utils.sharedHelper.putString(mainActivity, utils.lastPlayerSongId, song.song_id)
    // The player is built lazily on the first play and reused afterwards.
    if (utils.exoPlayer == null) {
        utils.exoPlayer = ExoPlayer.Builder(mainActivity).build()
    }
    val player = utils.exoPlayer!!
    // The whole list is loaded, starting at index at position 0, so the player's next and previous
    // move through the same list. Each media id is the song id, which queueScreen compares to mark
    // the playing row.
    player.setMediaItems(songs.map {
        MediaItem.Builder()
            .setMediaId(it.song_id)
            .setUri(it.song_mp3_url)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(it.song_name).setArtist(it.singer_name).build())
            .build()
    }, index, 0)
    // prepare must come before play so the player loads the new items.
    player.prepare()
    player.play()
    audioplay = true
    popupplaystatus = true
    exoplayerplaypause_staus.value = true
    // These calls run before the notification is created, which reads
    // mediaSessionCompat.sessionToken.
    intializeSessionCompat(mainActivity)
    seekToPosition(mainActivity, songDetailViewModel)
    if (musicNotification == null) {
        musicNotification = MusicNotificationManger(mainActivity.applicationContext, mediaSessionCompat.sessionToken)
    }
    // Called on every play, so the notification follows the new song.
    musicNotification!!.showNotification(player)
}

// Puts the player listener on the shared player once per player.
@Composable
fun musicPlayerListener(mainActivity: MainActivity) {
    val player = utils.exoPlayer
    // Runs on every recomposition of a calling screen. It does nothing until playSongs has built a
    // player, and nothing again until utils.exoPlayer is replaced by another instance.
    if (player != null && player !== listenerPlayer) {
        listenerPlayer = player
        exoPlayerHandlerObject.exoplayer_State_Listener_reCreate(
            mainActivity, exoplayerplaypause_staus,
            ViewModelProvider(mainActivity).get(songListDetails_viewmodel::class.java)
        )
    }
}

// The songs of the music app: all (both empty), of an album or of an artist, fetched once.
@Composable
fun rememberSongs(mainActivity: MainActivity, movie: String, singer: String): androidx.compose.runtime.State<List<songDetailList>> {
    // Keyed on both arguments: new keys give a fresh empty list and a new request, while the same
    // keys keep the loaded list across recompositions.
    val songs = remember(movie, singer) { mutableStateOf<List<songDetailList>>(emptyList()) }
    LaunchedEffect(movie, singer) {
        // The music app id comes from shared preferences, with an empty string if none is stored.
        musicPlayer_rep().songs(utils.sharedHelper.getString(mainActivity, utils.MUSIC_APP_ID) ?: "", movie, singer)
            .enqueue(object : Callback<com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi.songDetailListApi> {
                override fun onResponse(
                    call: Call<com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi.songDetailListApi>,
                    response: Response<com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi.songDetailListApi>
                ) {
                    // A response without a body, such as an error status, yields an empty list.
                    songs.value = response.body()?.data ?: emptyList()
                }

                override fun onFailure(
                    call: Call<com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi.songDetailListApi>,
                    t: Throwable
                ) {
                    // On failure the list keeps its previous value, which is empty on a first
                    // load.
                    t.printStackTrace()
                }
            })
    }
    // Returned as State so callers recompose when the response arrives.
    return songs
}

/**
 * Home screen with a row of albums, chips of distinct artists taken from all songs, and the first
 * ten songs.
 */
@Composable
fun musicPlayerHome(mainActivity: MainActivity, navController: NavHostController) {
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    val textColor = if (isDark) Color.White else Color.Black
    val albums = remember { mutableStateOf<List<Data>>(emptyList()) }
    // Empty album and artist filters request all songs of the music app.
    val songs = rememberSongs(mainActivity, "", "").value

    // A constant key, so the album request runs once each time this screen enters composition.
    LaunchedEffect(true) {
        musicPlayer_rep().albums(utils.sharedHelper.getString(mainActivity, utils.MUSIC_APP_ID) ?: "")
            .enqueue(object : Callback<searchmovieList> {
                override fun onResponse(call: Call<searchmovieList>, response: Response<searchmovieList>) {
                    albums.value = response.body()?.data ?: emptyList()
                }

                override fun onFailure(call: Call<searchmovieList>, t: Throwable) {
                    t.printStackTrace()
                }
            })
    }
    // A song deep link plays its song once the songs are there.
    LaunchedEffect(songs) {
        // indexOfFirst gives -1 when no song matches. The emptiness check keeps an empty deep-link
        // id from matching a song whose id is empty.
        val index = songs.indexOfFirst { it.song_id == SongID_DeepLink }
        if (SongID_DeepLink.isNotEmpty() && index >= 0) {
            // Cleared before playing so the effect does not play again when songs changes or the
            // screen returns.
            SongID_DeepLink = ""
            playSongs(mainActivity, songs, index)
            audioPlayerScreenOpen = true
        }
    }
    musicPlayerListener(mainActivity)

    Scaffold(
        topBar = {
            musicTopBar(mainActivity.resources.getString(R.string.music), { navController.popBackStack() }, { MusicHomeBackIcon() }) {
                IconButton(onClick = { navController.navigate(Screen.songsearchScreen.route) }) { MusicHomeSearchIcon() }
                IconButton(onClick = {
                    currentpager.value = 0
                    navController.navigate(Screen.userdefineplayListView.route)
                }) { MusicHomePlaylistsIcon() }
            }
        },
        bottomBar = { miniPlayer(mainActivity) },
        backgroundColor = if (isDark) Color.Black else Color.White
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            item { MusicHomeTopSpacer() }
            item {
                sectionTitle(mainActivity.resources.getString(R.string.latest_album), textColor)
                if (albums.value.isEmpty()) {
                    Text(text = mainActivity.resources.getString(R.string.no_album), color = Color.Gray, modifier = Modifier.padding(15.dp))
                }
                LazyRow(modifier = Modifier.padding(start = 10.dp)) {
                    items(albums.value) { album ->
                        Column(
                            modifier = Modifier.width(130.dp).padding(5.dp).clickable {
                                // songListScreen reads these globals; the reset marks the album's
                                // song list as still to be loaded.
                                movieId = album.movie_id
                                movieName = album.movie_name
                                initialExoplayer = 0
                                apionetimeCall = 0
                                navController.navigate(Screen.songListScreen.route)
                            }
                        ) {
                            Card(modifier = Modifier.size(120.dp), shape = RoundedCornerShape(8.dp)) {
                                AsyncImage(model = album.movie_image, contentDescription = null, contentScale = ContentScale.Crop)
                            }
                            Text(text = album.movie_name, color = textColor, fontSize = 13.sp, maxLines = 1)
                        }
                    }
                }
            }
            item { MusicHomeSectionSpacer() }
            item {
                sectionTitle(mainActivity.resources.getString(R.string.artist), textColor)
                LazyRow(modifier = Modifier.padding(start = 10.dp)) {
                    // Chips come from singer names in first-seen order; for example, [A, B, A]
                    // gives chips A and B.
                    items(songs.map { it.singer_name }.distinct()) { artist ->
                        Card(
                            modifier = Modifier.padding(5.dp).clickable {
                                selectedArtist = artist
                                navController.navigate(Screen.artistScreen.route)
                            },
                            shape = RoundedCornerShape(20.dp),
                            backgroundColor = lightorange
                        ) {
                            Text(text = artist, color = Color.White, modifier = Modifier.padding(start = 14.dp, end = 14.dp, top = 6.dp, bottom = 6.dp))
                        }
                    }
                }
            }
            item { MusicHomeSectionSpacer() }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(end = 15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    sectionTitle(mainActivity.resources.getString(R.string.popular_cat), textColor)
                    Text(
                        text = mainActivity.resources.getString(R.string.see_all),
                        color = lightorange,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.clickable { navController.navigate(Screen.showMoreScreen.route) }
                    )
                }
            }
            // Only ten rows are shown, but a tap plays the full list. take keeps the prefix, so
            // the row index is also the song's index in songs.
            itemsIndexed(songs.take(10)) { index, song ->
                songRow(mainActivity, song, textColor) { playSongs(mainActivity, songs, index) }
            }
        }
    }
    // Placed after the Scaffold so the add-to-playlist sheet draws over the screen.
    addToPlaylistSheet(mainActivity, isDark)
}
