/*
 * Keeps the images the user marked as favourite, keyed by image_id: checkfavimage decides between
 * insertimages and deleteimage, and getAllimages lists them by ascending timestamp, oldest first.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.favourite

@Dao
interface favourite_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertimages(favourite: favourite)

    @Query("SELECT COUNT(*) > 0 FROM favourite WHERE image_id = :imageId")
    fun checkfavimage(imageId: String): Boolean

    @Query("DELETE FROM favourite WHERE image_id = :imageId")
    fun deleteimage(imageId: String)

    @Query("SELECT * FROM favourite ORDER BY timestamp")
    fun getAllimages(): List<favourite>
}
