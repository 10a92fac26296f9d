/*
 * Holds each reading plan's passages per day, one row per book, chapter and verse reference, all
 * kept as strings. Rows are read for a whole plan ordered by day and then id, or for one day of a
 * plan, and deleteplandetails clears a whole plan.
 */
package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity

@Dao
interface planday_activity_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertplanactivitys(plandayActivity: planday_activity)

    /**
     * All five values must match, so the same passage on another day or in another plan counts as
     * absent.
     */
    @Query("SELECT COUNT(*) > 0 FROM planday_activity WHERE planId = :planId AND day = :day AND booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun checkifthePlandayisHere(planId: String, day: Int, booknum: String, chapternum: String, versenum: String): Boolean

    @Query("UPDATE planday_activity SET booknum = :booknum, chapternum = :chapternum, versenum = :versenum WHERE planId = :planId AND day = :day AND booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun updateplanbyday(planId: String, day: Int, booknum: String, chapternum: String, versenum: String)

    @Query("SELECT * FROM planday_activity WHERE planId = :planId ORDER BY day, id")
    fun getplandayactivity_details(planId: String): List<planday_activity>

    @Query("SELECT * FROM planday_activity WHERE planId = :planId AND day = :day ORDER BY id")
    fun getParticularPlanactivityandParticularday(planId: String, day: Int): List<planday_activity>

    /**
     * Removes every day of the plan in one statement.
     */
    @Query("DELETE FROM planday_activity WHERE planId = :planId")
    fun deleteplandetails(planId: String)
}
