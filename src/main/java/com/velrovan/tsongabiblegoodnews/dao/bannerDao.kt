/*
 * Room DAO for stored home banners. The date-window queries compare banner_start_date and
 * banner_end_date with the given millis inclusively. The ID queries look up one banner whether or
 * not it is currently in its window.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velrovan.tsongabiblegoodnews.model.homebannerData

// Home banners as stored from the banner API; subcription and verse are the two
// subscription_type values to show.
@Dao
interface bannerDao {

    /**
     * Both ends are inclusive. For a banner with start 1000 and end 2000, time 2000 is shown but
     * time 2001 is not.
     */
    @Query("SELECT * FROM homebannerData WHERE subscription_type IN (:subcription, :verse) AND banner_start_date <= :timeInMillis AND banner_end_date >= :timeInMillis")
    fun displayAllBaner(timeInMillis: Long, subcription: String, verse: String): List<homebannerData>

    @Query("SELECT * FROM homebannerData WHERE subscription_type IN (:subcription, :verse) AND banner_start_date <= :timeInMillis AND banner_end_date >= :timeInMillis AND banner_id = :bannerId")
    fun displaySingleBaner(timeInMillis: Long, subcription: String, verse: String, bannerId: String): homebannerData

    /**
     * Same type filter as above but with no date check, so it also returns expired and future
     * banners.
     */
    @Query("SELECT * FROM homebannerData WHERE subscription_type IN (:subcription, :verse)")
    fun displayAllBaners(subcription: String, verse: String): List<homebannerData>

    /**
     * Returns a Boolean from COUNT, so a caller can test for a banner before calling
     * getSingleBannerId, whose return type is non-null.
     */
    @Query("SELECT COUNT(*) > 0 FROM homebannerData WHERE banner_id = :bid")
    fun checkBannerId(bid: String): Boolean

    @Query("SELECT * FROM homebannerData WHERE banner_id = :bid")
    fun getSingleBannerId(bid: String): homebannerData

    /**
     * Replaces a row that clashes on its key or a unique index. updatebanner, by contrast, only
     * changes a row that already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBanner(homebannerDatas: homebannerData)

    @Update
    fun updatebanner(homebannerDatas: homebannerData)
}
