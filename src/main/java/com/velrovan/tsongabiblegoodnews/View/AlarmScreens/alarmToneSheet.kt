/*
 * Builds the alarm-tone sheet as a two-page pager whose pages change only from code. Page 0 shows
 * the tone categories stored in the local view model, refreshed once from the server when the
 * sheet enters composition. Page 1 shows the songs of the category in categoryId_AlarmTone,
 * fetching from the server only the songs newer than the last one stored. The file-level
 * categoryId_AlarmTone and onetimecall_api_songList are shared with code outside these
 * composables, so the flag must be 0 and the id non-empty when page 1 composes for a fetch to
 * happen. Tapping a song selects and downloads it, and the play button previews it on the shared
 * alarm player.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.alarmToneCategoryApi.alarmToneCategoryApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi.songDetailListApi
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmToneSong
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.repository.api_rep.musicPlayer_rep
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.mediaPlayer_alarm
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmTonecategoryViewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmtoneviewmodel
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Shown alarm-tone category and whether its songs were fetched from the server since it was picked.
var musicSheetOpen by mutableStateOf(false)
/**
 * Read when the song page composes; a new value rekeys both its cached song list and its fetch
 * effect.
 */
var categoryId_AlarmTone: String? by mutableStateOf("")
/**
 * 0 allows one song fetch and 1 blocks further fetches; this file sets it back to 0 only when a
 * request fails.
 */
var onetimecall_api_songList = 0

/**
 * The alarm-tone sheet: page 0 lists the tone categories, page 1 the songs of the picked category.
 * A picked song becomes the alarm's tone and is downloaded to where the alarm receiver plays it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun alarmToneSheet(mainActivity: MainActivity, pagerState: PagerState, scope: CoroutineScope, isDark: Boolean, themeColor: Color) {
    // Both view models are scoped to the activity, so the sheet shares their instances with other
    // screens of that activity.
    val categoryViewModel = ViewModelProvider(mainActivity).get(alarmTonecategoryViewmodel::class.java)
    val toneViewModel = ViewModelProvider(mainActivity).get(alarmtoneviewmodel::class.java)
    // Starts from the stored categories so the grid can draw before the network answers.
    val categories = remember { mutableStateOf(categoryViewModel.getAllCategory()) }
    val textColor = if (isDark) Color.White else Color.Black

    // The constant key runs this request once per entry into composition, not on every
    // recomposition. A missing SOUND_APPID preference is sent as an empty string.
    LaunchedEffect(true) {
        musicPlayer_rep().alarmToneCategories(utils.sharedHelper.getString(mainActivity, utils.SOUND_APPID) ?: "")
            .enqueue(object : Callback<alarmToneCategoryApi> {
                override fun onResponse(call: Call<alarmToneCategoryApi>, response: Response<alarmToneCategoryApi>) {
                    val list = response.body()?.data
                    // A null body or an empty data list leaves the stored categories on screen
                    // unchanged.
                    if (!list.isNullOrEmpty()) {
                        categoryViewModel.insertCategory(list)
                        // The list is read back from the view model after the insert, so the grid
                        // shows stored rows rather than the raw response.
                        categories.value = categoryViewModel.getAllCategory()
                    }
                }

                override fun onFailure(call: Call<alarmToneCategoryApi>, t: Throwable) {
                    // A failed request is only logged; the grid keeps whatever the local store
                    // held.
                    t.printStackTrace()
                }
            })
    }

    // The fixed 450 dp height keeps the sheet the same size on both pages.
    Column(modifier = Modifier.fillMaxWidth().height(450.dp).padding(10.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The back arrow appears only on the song page and is the way back to page 0, because
            // swiping is turned off below.
            if (pagerState.currentPage == 1) {
                IconButton(onClick = { scope.launch { scrollToFirstPage(pagerState) } }) {
                    Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = textColor)
                }
            }
            Text(
                text = mainActivity.resources.getString(R.string.alarm_tone),
                modifier = Modifier.weight(1f),
                color = textColor,
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            IconButton(onClick = MusicSheetDismiss) {
                Icon(Icons.Default.Close, contentDescription = null, tint = textColor)
            }
        }
        // With userScrollEnabled false, the page moves only through calls such as
        // scrollToFirstPage or the category click handler.
        HorizontalPager(count = 2, state = pagerState, userScrollEnabled = false) { page ->
            if (page == 0) {
                // Three fixed columns, so for example seven categories fill rows of 3, 3 and 1.
                LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxWidth()) {
                    items(categories.value) { category ->
                        Column(
                            modifier = Modifier.clickable(onClick = AlarmToneCategoryClick(category, scope, pagerState)).padding(6.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Card(modifier = Modifier.size(90.dp), shape = RoundedCornerShape(8.dp)) {
                                AlarmToneCategoryImage(category).invoke()
                            }
                            Text(text = category.category_name, color = textColor, fontSize = 12.sp, maxLines = 1)
                        }
                    }
                }
            } else {
                alarmToneSongList(mainActivity, toneViewModel, textColor, themeColor)
            }
        }
    }
}

@Composable
private fun alarmToneSongList(mainActivity: MainActivity, toneViewModel: alarmtoneviewmodel, textColor: Color, themeColor: Color) {
    // The global id is copied once per composition so that the remember key, the effect key and
    // the fetch all use the same value.
    val categoryId = categoryId_AlarmTone
    // Keyed on the id, so picking another category reloads its stored songs instead of keeping the
    // previous category's list.
    val songs = remember(categoryId) { mutableStateOf(toneViewModel.getAllSong(categoryId)) }
    // Holds the songID being previewed, or an empty string when nothing plays.
    val playing = remember { mutableStateOf("") }

    LaunchedEffect(categoryId) {
        // The flag is set before the request is sent, so a recomposition or effect restart while
        // it is in flight sends no second request.
        if (onetimecall_api_songList == 0 && !categoryId.isNullOrEmpty()) {
            onetimecall_api_songList = 1
            // Only songs newer than the last one stored for this category are fetched.
            val lastSongId = toneViewModel.getLastFetchedSongId(categoryId)?.songID ?: ""
            // When nothing is stored yet, lastSongId is an empty string and the request carries it
            // as the last id.
            musicPlayer_rep().alarmToneSongs(categoryId, lastSongId).enqueue(object : Callback<songDetailListApi> {
                override fun onResponse(call: Call<songDetailListApi>, response: Response<songDetailListApi>) {
                    val list = response.body()?.data
                    if (!list.isNullOrEmpty()) {
                        // Each response item is turned into an alarmToneSong row tagged with
                        // categoryId, which is what getAllSong(categoryId) selects on.
                        toneViewModel.insertalarmClockSong(list.map {
                            alarmToneSong(0, it.song_id, it.song_name, it.song_duration, it.music_director_name,
                                it.singer_name, "", it.category_name, it.language_code, it.lyricist_name,
                                it.director_name, it.producer_name, it.movie_name, "", it.artist_name,
                                it.download_list_count, it.listeners_count, it.favourites_list_count,
                                it.share_list_count, it.song_mp3_url, it.year, it.song_image, it.lyrics,
                                it.lyrics_type, it.song_keywords, it.song_keywords_id, it.is_avilable,
                                it.book_number, it.chapter_number, categoryId, it.bulk_image)
                        })
                        // Rereading from the view model brings the new rows into the list, ordered
                        // as getAllSong returns them.
                        songs.value = toneViewModel.getAllSong(categoryId)
                    }
                }

                override fun onFailure(call: Call<songDetailListApi>, t: Throwable) {
                    // Clearing the flag lets the next change of category id retry the fetch.
                    onetimecall_api_songList = 0
                    t.printStackTrace()
                }
            })
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(songs.value) { song ->
            val select = {
                userSelectedUri = song.songID
                alarmtoneDoggle.value = true
                downloadAlarmTone(mainActivity, song)
            }
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = select).padding(4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = userSelectedUri == song.songID,
                    onClick = select,
                    colors = RadioButtonDefaults.colors(selectedColor = themeColor)
                )
                Text(text = song.songName ?: "", modifier = Modifier.weight(1f), color = textColor)
                // The shared player is reset first, so any running preview stops before either
                // branch runs.
                IconButton(
                    onClick = {
                        mediaPlayer_alarm.reset()
                        if (playing.value == song.songID) {
                            // A second tap on the song already playing just stops it, since the
                            // reset above has halted playback.
                            playing.value = ""
                        } else {
                            playing.value = song.songID ?: ""
                            // A song without a URL passes an empty string, which fails inside
                            // previewAlarmTone and is only logged.
                            previewAlarmTone(song.songMp3URL ?: "")
                        }
                    },
                    content = if (playing.value == song.songID) AlarmTonePauseIcon else AlarmTonePlayIcon
                )
            }
        }
    }
}

// Plays a tone from its URL on the shared alarm player, looping until it is stopped.
private fun previewAlarmTone(url: String) {
    // The new player is built before the old one is released, so if setDataSource throws,
    // mediaPlayer_alarm still holds the previous, already reset player.
    try {
        val player = MediaPlayer().apply {
            // USAGE_ALARM plays the preview through the alarm stream, at the volume the real alarm
            // will use.
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
            setDataSource(url)
            isLooping = true
            setOnPreparedListener { it.start() }
            // prepareAsync keeps network buffering off the calling thread, and the prepared
            // listener starts playback once data is ready.
            prepareAsync()
        }
        mediaPlayer_alarm.release()
        mediaPlayer_alarm = player
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Stores the tone as <obbDir>/AlarmTone/<songID>.mp3, the file the alarm receiver plays.
fun downloadAlarmTone(context: Context, song: alarmToneSong) {
    val file = File(context.obbDir, "AlarmTone/" + song.songID + ".mp3")
    val url = song.songMp3URL
    // An existing file or a missing URL skips the download, so picking an already downloaded song
    // costs nothing.
    if (file.exists() || url.isNullOrEmpty()) return
    // The download runs on a plain background thread because Android does not allow network access
    // on the main thread.
    Thread {
        // Bytes go to a ".part" file first, so the final name appears only after a complete copy.
        val part = File(file.path + ".part")
        try {
            file.parentFile?.mkdirs()
            URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            // Renaming is the step that makes the tone visible under its final name to the exists
            // check above.
            part.renameTo(file)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed copy removes the partial file, so a later pick starts the download again
            // from scratch.
            part.delete()
        }
    }.start()
}
