/*
 * Keeps saved videos keyed by video_id: checkvideo decides between Insertvideo and deletevideo,
 * and getAllvideo returns them in ascending id order.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VideoEntity

@Dao
interface video_dao {

    /**
     * A row whose key clashes is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun Insertvideo(videoEntity: VideoEntity)

    @Query("SELECT COUNT(*) > 0 FROM VideoEntity WHERE video_id = :videoId")
    fun checkvideo(videoId: String): Boolean

    @Query("DELETE FROM VideoEntity WHERE video_id = :videoId")
    fun deletevideo(videoId: String)

    @Query("SELECT * FROM VideoEntity ORDER BY id")
    fun getAllvideo(): List<VideoEntity>
}
