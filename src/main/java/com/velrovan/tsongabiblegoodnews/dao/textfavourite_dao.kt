/*
 * Keeps favourite text quotes keyed by quotes_id: checkfavimage decides between insertimages and
 * deleteimage, and getAlltext returns them in ascending id order. The method names match those of
 * favourite_dao.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.textfavourite

@Dao
interface textfavourite_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertimages(textfavourite: textfavourite)

    @Query("SELECT COUNT(*) > 0 FROM textfavourite WHERE quotes_id = :quotesId")
    fun checkfavimage(quotesId: String): Boolean

    @Query("DELETE FROM textfavourite WHERE quotes_id = :quotesId")
    fun deleteimage(quotesId: String)

    @Query("SELECT * FROM textfavourite ORDER BY id")
    fun getAlltext(): List<textfavourite>
}
