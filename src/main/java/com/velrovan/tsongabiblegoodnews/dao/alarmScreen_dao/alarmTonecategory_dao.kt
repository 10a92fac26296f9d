/*
 * Room DAO for alarm tone categories: a batch insert that replaces on conflict, an existence check
 * by category_id, and an unsorted read of all rows.
 */
package com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmTonecategoryEntity

@Dao
interface alarmTonecategory_dao {

    @Query("SELECT COUNT(*) > 0 FROM alarmTonecategoryEntity WHERE category_id = :categoryId")
    fun checkIfTheCategoryIdAvilable(categoryId: String?): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(categories: List<alarmTonecategoryEntity>)

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM alarmTonecategoryEntity")
    fun getAllCategory(): List<alarmTonecategoryEntity>
}
