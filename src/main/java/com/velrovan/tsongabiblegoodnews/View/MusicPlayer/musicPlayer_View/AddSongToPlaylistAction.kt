/*
 * Adds one song to a user playlist picked from a list. The picked row's name is written into
 * searchFieldValue, a playlist entry is built from the song's details, and the view model is asked
 * whether that playlist already holds the song id. A new song is inserted, while a duplicate only
 * shows a Toast. index must be from 1 to playlistAll.size, so index 1 reads playlistAll[0]; a null
 * name becomes an empty string. Either way, the route compare value is then set to the music
 * player home route and moreAboutSong becomes false.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.userdefineplayList_viewmodel
import java.util.Calendar

// Helper function to handle adding a song to the playlist
fun AddSongToPlaylistAction(
    searchFieldValue: MutableState<String>,
    playlistAll: List<userdefineplaylistEntity>,
    index: Int,
    songDetailList: songDetailList,
    userdefineplaylistviewmodelobj: userdefineplayList_viewmodel,
    mainActivity: MainActivity
) {
    // The list's first row is not a playlist, hence the offset
    searchFieldValue.value = playlistAll[index - 1].playlistname ?: ""
    // Current time in milliseconds, stored as the row's userid, so each call gets a new value
    // unless two calls fall in the same millisecond.
    val time = Calendar.getInstance().timeInMillis

    // Copies each song field into the entry, with the playlist name taken from searchFieldValue,
    // which must therefore be set first. The count fields change names, e.g. download_list_count
    // becomes downloadlistcount.
    val listofData = userdefineplaylistEntity(
        playlistname = searchFieldValue.value,
        userid = time,
        artist_name = songDetailList.artist_name,
        book_number = songDetailList.book_number,
        bulk_image = songDetailList.bulk_image,
        category_name = songDetailList.category_name,
        chapter_number = songDetailList.chapter_number,
        director_name = songDetailList.director_name,
        downloadlistcount = songDetailList.download_list_count,
        favouritelistcount = songDetailList.favourites_list_count,
        is_avilable = songDetailList.is_avilable,
        language_code = songDetailList.language_code,
        listenerscount = songDetailList.listeners_count,
        lyricist_name = songDetailList.lyricist_name,
        lyrics = songDetailList.lyrics,
        lyrics_type = songDetailList.lyrics_type,
        movie_name = songDetailList.movie_name,
        music_director_name = songDetailList.music_director_name,
        producer_name = songDetailList.producer_name,
        share_list_count = songDetailList.share_list_count,
        singer_name = songDetailList.singer_name,
        song_duration = songDetailList.song_duration,
        song_id = songDetailList.song_id,
        song_image = songDetailList.song_image,
        song_keywords = songDetailList.song_keywords,
        song_keywords_id = songDetailList.song_keywords_id,
        song_mp3_url = songDetailList.song_mp3_url,
        song_name = songDetailList.song_name,
        year = songDetailList.year,
    )
    // Checked by playlist name and song_id, read after the assignment above; calling this earlier
    // would test the previously typed name instead of the picked playlist.
    val checkitemImalreadyadded =
        userdefineplaylistviewmodelobj.checkifthesongisAlreadyAddedinPlaylist(
            playlistnamefromlist = searchFieldValue.value,
            songidfromall = songDetailList.song_id
        )

    if (!checkitemImalreadyadded) {
        userdefineplaylistviewmodelobj.insertplaylistSong(listofData)
    } else {
        // Show a Toast message
        Toast.makeText(
            mainActivity,
            mainActivity.resources.getString(R.string.song_already_added),
            Toast.LENGTH_LONG
        ).show()
    }

    // Runs on both branches, after the insert or the Toast.
    utils.setRoutevalue_compare(Screen.MusicPlayerHome.route)
    moreAboutSong.value = false
}
