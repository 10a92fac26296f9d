/*
 * Forwards alarm-tone song storage to alarmToneSong_dao; category and song ids are nullable
 * Strings, passed on unchanged.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmToneSong
import com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao.alarmToneSong_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The songs stored as alarm tones.
class alarmtoneviewmodel(application: Application) : AndroidViewModel(application) {

    private val tonedao: alarmToneSong_dao = bibleDatabase.getInstance(application).alarmToneSongDao()

    // null when no tone has that id
    fun getSongDetailBySongId(songId: String?): alarmToneSong? {
        return tonedao.getSongDetailBySongId(songId)
    }

    fun getAllSong(categoryID: String?): List<alarmToneSong> {
        return tonedao.getAllSong(categoryID)
    }

    /**
     * Returns a whole alarmToneSong row or null, not only an id.
     */
    fun getLastFetchedSongId(categoryId: String?): alarmToneSong? {
        return tonedao.getLastFetchedSongId(categoryId)
    }

    /**
     * Inserts the whole list in one DAO call.
     */
    fun insertalarmClockSong(songs: List<alarmToneSong>) {
        tonedao.insertalarmClockSong(songs)
    }
}
