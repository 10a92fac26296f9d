package com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmToneSong

// Implemented by the given alarmToneSong_dao_Impl; bibleDatabase hands that one out.
interface alarmToneSong_dao {

    // INSERT OR REPLACE
    fun insertalarmClockSong(alarmToneSong: List<alarmToneSong>)

    // INSERT OR REPLACE
    fun Single_insertalarmClockSong(alarmToneSong: alarmToneSong)

    // SELECT * FROM alarmToneSong WHERE categoryID = :categoryID
    fun getAllSong(categoryID: String?): List<alarmToneSong>

    // SELECT * FROM alarmToneSong WHERE categoryID = :categoryID
    fun ifTheCategoryIdIsAlreadyAvilable(categoryID: String?): Boolean

    // SELECT * FROM alarmToneSong WHERE songID = :songId
    fun getSongDetailBySongId(songId: String?): alarmToneSong

    // SELECT * FROM alarmToneSong WHERE songID = :songId
    fun checkIftheSongAvilable(songId: String?): Boolean

    // SELECT * FROM alarmToneSong WHERE categoryID = :categoryId ORDER BY songID DESC LIMIT 1
    fun getLastFetchedSongId(categoryId: String?): alarmToneSong?

    // DELETE FROM alarmToneSong WHERE songID IN (:deletedSongId)
    fun deleteSongId(deletedSongId: List<String>)
}
