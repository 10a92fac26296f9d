/*
 * Passes song-detail reads and writes straight to the DAO from bibleDatabase and returns each
 * result on the caller's thread, with nothing cached.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList
import com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos.songDetailList_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

class songListDetails_viewmodel(application: Application) : AndroidViewModel(application) {

    private val songdao: songDetailList_dao = bibleDatabase.getInstance(application).songDetailListDao()

    /**
     * The return type is non-null, so callers are promised a row for the id whatever the DAO does
     * when none exists.
     */
    fun getAlldatasBy_songId(songId: String): songDetailList {
        return songdao.getAlldatasBy_songId(songId)
    }

    // Keeps the listed songs, so a playing song can be looked up by its id.
    fun insertSongs(songs: List<songDetailList>) {
        songdao.insertSongs(songs)
    }
}
