/*
 * Builds the music search screen as one LazyColumn, fed by remembered state and by module-level
 * lists. On entry it loads album tiles from the server and builds one browse tile per singer from
 * the local songs. After each query change it waits 300 ms, asks the server for matching albums
 * and songs, and keeps only replies whose text still matches the field. A blank query shows recent
 * searches, remembered songs and the tile grids; otherwise the chip index in clickmode picks which
 * result lists appear. Tapping a song plays that single song and sets the player-screen flag.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.searchpopularsongListApi.Data
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.searchpopularsongListApi.searchpopularsongListApi
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.model.searchmovieList.searchmovieList
import com.velrovan.tsongabiblegoodnews.navigation.audioPlayerScreenOpen
import com.velrovan.tsongabiblegoodnews.repository.api_rep.musicPlayer_rep
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.playSongs
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.rememberSongs
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicplayer_ExternalFunction.CustomTextField
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.movie_details_viewmodel
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.velrovan.tsongabiblegoodnews.model.searchmovieList.Data as movieData

// What the search shows: 0 albums and songs, 1 only albums, 2 only songs.
val searchcontent = listOf("All", "Albums", "Songs")
/**
 * Index into searchcontent of the selected chip. It is top-level, so the choice is kept when the
 * screen is left and opened again.
 */
val clickmode = mutableStateOf(0)
/**
 * Black at alpha 0x66, that is 102 of 255, roughly 40% opacity.
 */
val scrimColor = Color(0x66000000)
// Explore tiles (the albums) and browse tiles (the artists) of the search screen.
val songimageposter = mutableStateListOf<browseItem>()
/**
 * Cleared and refilled whenever the local song list changes, so it always mirrors the current
 * singers.
 */
val browseall = mutableStateListOf<browseItem>()
// The first song found by each search.
val popularListSongs = mutableStateListOf<Data>()

/**
 * The song search: albums and songs matching the typed text; with no text, the recent searches,
 * the songs found before and the explore and browse tiles.
 */
@Composable
fun songsearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    val appId = utils.sharedHelper.getString(mainActivity, utils.MUSIC_APP_ID) ?: ""
    val query = remember { mutableStateOf("") }
    val movies = remember { mutableStateOf<List<movieData>>(emptyList()) }
    val songs = remember { mutableStateOf<List<Data>>(emptyList()) }
    val movieViewModel = ViewModelProvider(mainActivity).get(movie_details_viewmodel::class.java)
    // This list is the key of the browse-tile effect below, so each new value rebuilds browseall.
    val allSongs = rememberSongs(mainActivity, "", "").value
    val isTab = utils.isTabDevice(mainActivity)

    // Keyed on the constant true, this runs once when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(true) {
        musicPlayer_rep().albums(appId).enqueue(object : Callback<searchmovieList> {
            override fun onResponse(call: Call<searchmovieList>, response: Response<searchmovieList>) {
                // Clearing before adding replaces the tiles, so opening the screen again does not
                // duplicate them.
                songimageposter.clear()
                songimageposter.addAll(response.body()?.data.orEmpty().map { browseItem(it.movie_name, it.movie_image) })
            }

            override fun onFailure(call: Call<searchmovieList>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }
    LaunchedEffect(allSongs) {
        browseall.clear()
        // distinctBy keeps the first song of each singer. Colours cycle by position: if
        // color_popup had 5 entries, the sixth singer (i = 5) would get 5 % 5 = 0, the first
        // colour.
        browseall.addAll(allSongs.distinctBy { it.singer_name }.mapIndexed { i, song ->
            browseItem(song.singer_name, song.song_image,
                utils.color_popup[i % utils.color_popup.size], utils.lightThemeColor[i % utils.lightThemeColor.size])
        })
    }
    // A change in query cancels the previous run while it is still inside delay, so only text left
    // unchanged for 300 ms reaches the server. Typing "love" quickly therefore sends one pair of
    // requests, not four.
    LaunchedEffect(query.value) {
        val text = query.value.trim()
        // Blank text sends no request and leaves the old results untouched; the blank-query
        // sections are shown instead.
        if (text.isEmpty()) return@LaunchedEffect
        delay(300)
        musicPlayer_rep().searchMovies(appId, text).enqueue(object : Callback<searchmovieList> {
            override fun onResponse(call: Call<searchmovieList>, response: Response<searchmovieList>) {
                // Replies can arrive after more typing. Comparing with the current text drops
                // stale ones, so a slow reply for "lo" cannot overwrite the results for "love".
                if (query.value.trim() != text) return
                movies.value = response.body()?.data.orEmpty()
            }

            override fun onFailure(call: Call<searchmovieList>, t: Throwable) {
                t.printStackTrace()
            }
        })
        musicPlayer_rep().searchSongs(appId, text).enqueue(object : Callback<searchpopularsongListApi> {
            override fun onResponse(call: Call<searchpopularsongListApi>, response: Response<searchpopularsongListApi>) {
                if (query.value.trim() != text) return
                val found = response.body()?.data.orEmpty()
                songs.value = found
                // PopularSongAddLambda runs only when the search found songs and its first song's
                // id is not already in popularListSongs, so repeating a search does not add that
                // song twice.
                if (found.isNotEmpty() && popularListSongs.none { it.song_id == found[0].song_id }) {
                    PopularSongAddLambda(text, found)
                }
            }

            override fun onFailure(call: Call<searchpopularsongListApi>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    // playSongs gets a one-element songDetailList with only the singer, id, image, mp3 URL and
    // name filled, and starts at position 0. audioPlayerScreenOpen is set afterwards.
    val playSong = { song: Data ->
        playSongs(mainActivity, listOf(songDetailList("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", song.singer_name, "", song.song_id, song.song_image, "", "", song.song_mp3_url, song.song_name, "")), 0)
        audioPlayerScreenOpen = true
    }

    LazyColumn(modifier = Modifier.fillMaxSize().background(Color(android.graphics.Color.parseColor("#15226D")))) {
        item(content = { SampleTopBar(navController)(this) })
        item {
            CustomTextField(
                Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .border(2.dp, Color.White, RoundedCornerShape(20.dp))
                    .fillMaxWidth()
                    .height(45.dp),
                { LeadingIconSearchField_OnRemainScreen() },
                { TrailingIconSearch() },
                mainActivity.resources.getString(R.string.placeholder_song_search),
                15.sp,
                query,
                Color.LightGray,
                Color.White,
                Color.White,
                15,
                15
            )
            Spacer(modifier = Modifier.padding(10.dp))
        }
        if (query.value.isBlank()) {
            // asReversed shows the stored list back to front, so the entry stored last appears
            // first.
            val recent = utils.sharedHelper.getList_recentrlySearched(mainActivity, "RecentSearchList").asReversed()
            if (recent.isNotEmpty()) {
                item { searchTitle(mainActivity.resources.getString(R.string.Recend_Search)) }
                items(recent) { entry ->
                    searchResultRow(entry.name, entry.image,
                        MovieSearchClickAction(movieViewModel, movieData(entry.id, entry.name, entry.image, ""), mainActivity, navController))
                }
            }
            if (popularListSongs.isNotEmpty()) {
                item { searchTitle(mainActivity.resources.getString(R.string.popular_cat)) }
                // toList hands items a plain copy of the snapshot list for this composition.
                items(popularListSongs.toList()) { song -> searchResultRow(song.song_name, song.song_image) { playSong(song) } }
            }
            item(content = { SampleExploreTitle(mainActivity)(this) })
            // On a phone, the row count is the tile count divided by two as integers, so 7 tiles
            // give 3 rows. On a tablet it is 1 row when there are at least 4 tiles, otherwise
            // none.
            items(if (isTab) (if (songimageposter.size >= 4) 1 else 0) else songimageposter.size / 2) { rowIndex ->
                SampleRow(mainActivity, rowIndex)
            }
            item { SampleBrowseHeader(mainActivity) }
            // Same row rule as the explore tiles above, applied to the singer tiles.
            items(if (isTab) (if (browseall.size >= 4) 1 else 0) else browseall.size / 2) { rowIndex ->
                with(SongsearchSampleItems(mainActivity)) { invoke(rowIndex) }
            }
        } else {
            item { LazyRow(modifier = Modifier.padding(start = 10.dp, bottom = 10.dp), content = SampleRowItemsBuilder) }
            // Chip 2 means songs only, so albums appear for chips 0 and 1. The next check mirrors
            // this for songs, which are hidden only by chip 1.
            if (clickmode.value != 2) {
                items(movies.value) { movie ->
                    searchResultRow(movie.movie_name, movie.movie_image, MovieSearchClickAction(movieViewModel, movie, mainActivity, navController))
                }
            }
            if (clickmode.value != 1) {
                items(songs.value) { song -> searchResultRow(song.song_name, song.song_image) { playSong(song) } }
            }
            // "No result" appears only when every list the chip allows is empty. With chip 1 the
            // song half is already true, so only an empty album list matters; with chip 0 both
            // lists must be empty.
            if ((clickmode.value == 2 || movies.value.isEmpty()) && (clickmode.value == 1 || songs.value.isEmpty())) {
                item { searchTitle(mainActivity.resources.getString(R.string.no_result)) }
            }
        }
    }
}

@Composable
private fun searchTitle(title: String) {
    Text(text = title, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 18.sp, modifier = Modifier.padding(15.dp))
}

/**
 * One tappable result line: a 50 dp rounded card holding the cropped image, then the name cut to a
 * single line.
 */
@Composable
private fun searchResultRow(name: String, image: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 15.dp, top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(modifier = Modifier.size(50.dp), shape = RoundedCornerShape(6.dp)) {
            // AsyncImage loads the image from the given URL string; the null contentDescription
            // leaves it out of accessibility services.
            AsyncImage(model = image, contentDescription = null, contentScale = ContentScale.Crop)
        }
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(text = name, color = Color.White, maxLines = 1)
        }
    }
}
