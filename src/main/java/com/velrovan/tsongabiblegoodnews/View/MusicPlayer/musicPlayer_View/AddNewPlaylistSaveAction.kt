/*
 * Saves the current song into a user playlist when the add-to-playlist pop-up's save action fires.
 * It copies each field of the song held in songDetail into a new userdefineplaylistEntity, tagged
 * with the typed playlist name or a numbered default, and inserts it through the view model.
 * Afterwards it clears the pop-up flags and sets the route value to the music player home route.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import android.icu.text.SimpleDateFormat

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.userdefineplayList_viewmodel

import java.util.Calendar

import kotlin.jvm.internal.Ref

/**
 * Implements () -> Unit so an instance can be passed directly as a click or action callback; the
 * Ref holders are read only when invoke runs.
 */
class AddNewPlaylistSaveAction(
    private val songDetail: Ref.ObjectRef<songDetailList>,
    private val searchFieldValue: Ref.ObjectRef<MutableState<String>>,
    private val mainActivity: MainActivity,
    private val playlistAll: Ref.ObjectRef<List<userdefineplaylistEntity>>,
    private val userDefinePlaylistViewModel: Ref.ObjectRef<userdefineplayList_viewmodel>
): () -> Unit {
    override fun invoke() {
        val sdf = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss")
        val currentTime = Calendar.getInstance().timeInMillis

        // Each field is read from songDetail.element and passed by position to the entity
        // constructor below, so the order in that call must match the constructor's parameter
        // order.
        var artist_name = songDetail.element.artist_name
        var book_number = songDetail.element.book_number
        var bulk_image = songDetail.element.bulk_image
        var category_name = songDetail.element.category_name
        var chapter_number = songDetail.element.chapter_number
        var director_name = songDetail.element.director_name
        var download_list_count = songDetail.element.download_list_count
        var favourites_list_count = songDetail.element.favourites_list_count
        var is_avilable = songDetail.element.is_avilable
        var language_code = songDetail.element.language_code
        var listeners_count = songDetail.element.listeners_count
        var lyricist_name = songDetail.element.lyricist_name
        var lyrics = songDetail.element.lyrics
        var lyrics_type = songDetail.element.lyrics_type
        var movie_name = songDetail.element.movie_name
        var music_director_name = songDetail.element.music_director_name
        var producer_name = songDetail.element.producer_name
        var share_list_count = songDetail.element.share_list_count
        var singer_name = songDetail.element.singer_name
        var song_duration = songDetail.element.song_duration
        var song_id = songDetail.element.song_id
        var song_image = songDetail.element.song_image
        var song_keywords = songDetail.element.song_keywords
        var song_keywords_id = songDetail.element.song_keywords_id
        var song_mp3_url = songDetail.element.song_mp3_url
        var song_name = songDetail.element.song_name
        var year = songDetail.element.year

        var playlistname = searchFieldValue.element.value
        // A blank name falls back to the localized my_playlist string plus the next number: with 3
        // playlists saved, it becomes that string followed by " #4".
        if (playlistname.isNullOrEmpty()){
            playlistname = "${mainActivity.resources.getString(R.string.my_playlist)}" + " #" + "${playlistAll.element.size+1}"
        }
        else{
            playlistname = searchFieldValue.element.value
        }
        // The same currentTime value, in milliseconds from Calendar, fills both the first and the
        // last constructor argument.
        val song = userdefineplaylistEntity(
            currentTime, artist_name, book_number, bulk_image, category_name, chapter_number, director_name,
            download_list_count, favourites_list_count, is_avilable, language_code, listeners_count,
            lyricist_name, lyrics, lyrics_type, movie_name, music_director_name, producer_name, share_list_count,
            singer_name, song_duration, song_id, song_image, song_keywords, song_keywords_id, song_mp3_url, song_name, year,
            playlistname, currentTime
        )
        // The row is inserted first, then both pop-ups are closed and the route is set, so the
        // dialogs go away only after the row has been handed to the view model.
        userDefinePlaylistViewModel.element.insertplaylistSong(song)
        openplaylistsavepop.value = false
        moreAboutSong.value = false
        utils.setRoutevalue_compare(Screen.MusicPlayerHome.route)
    }
}
