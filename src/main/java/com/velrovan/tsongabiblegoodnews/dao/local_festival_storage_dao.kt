/*
 * Caches festival rows per year and type: isavaiable tells whether a year's festivals of one type
 * are already stored, samplewuery reads them in id order, and getAllfestivaldatas lists every row
 * by festivel_date. Year, date and month are compared as strings here, unlike the integer day and
 * year in calendar_notes_dao.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass

@Dao
interface local_festival_storage_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertdata(festivalstore: List<newFestivalStorageClass>)

    /**
     * Same conflict rule and argument type as insertdata; each replaces any row whose key clashes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertdatafestival_List(festivalstore: List<newFestivalStorageClass>)

    @Update
    fun updateFestivalData(newFestivalupdateddatas: newFestivalStorageClass)

    @Query("SELECT * FROM newFestivalStorageClass WHERE calendar_id = :calendarId")
    fun getIdFormtheCalendarId(calendarId: String): newFestivalStorageClass

    @Query("SELECT COUNT(*) > 0 FROM newFestivalStorageClass WHERE year = :year AND festivel_type = :type")
    fun isavaiable(year: String, type: String): Boolean

    @Query("SELECT COUNT(*) > 0 FROM newFestivalStorageClass WHERE festivel_date = :fdate")
    fun isavaiableFestivalDate(fdate: Long): Boolean

    @Query("SELECT COUNT(*) > 0 FROM newFestivalStorageClass WHERE date = :date AND month = :month AND year = :year")
    fun checkisthere(date: String, month: String, year: String): Boolean

    @Query("SELECT * FROM newFestivalStorageClass WHERE year = :year AND festivel_type = :type ORDER BY id")
    fun samplewuery(year: String, type: String): List<newFestivalStorageClass>

    @Query("SELECT * FROM newFestivalStorageClass ORDER BY festivel_date")
    fun getAllfestivaldatas(): List<newFestivalStorageClass>
}
