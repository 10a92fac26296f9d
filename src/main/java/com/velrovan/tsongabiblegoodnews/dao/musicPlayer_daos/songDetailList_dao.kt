/*
 * Saves song lists in bulk, replacing rows whose key clashes, and reads one song by song_id; if
 * several rows share that id, Room returns the first.
 */
package com.velrovan.tsongabiblegoodnews.dao.musicPlayer_daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Room.Entitys.songDetailList

@Dao
interface songDetailList_dao {

    @Query("SELECT * FROM songDetailList WHERE song_id = :songId")
    fun getAlldatasBy_songId(songId: String): songDetailList

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSongs(songs: List<songDetailList>)
}
