/*
 * Mirrors a set of pop-up images and whether each one has been loaded: rows are inserted singly or
 * in bulk, deleteDifferent trims those missing from the current set, and isLoaded separates images
 * still to fetch from ready ones.
 */
package com.velrovan.tsongabiblegoodnews.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.popupimageentity

@Dao
interface popupimage_dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImages(list: List<popupimageentity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun Single_insertImages(popupimageentity: popupimageentity)

    @Query("SELECT * FROM popupimageentity")
    fun getAllImages(): List<popupimageentity>

    /**
     * True as soon as the table holds any row, whatever its imageId.
     */
    @Query("SELECT COUNT(*) > 0 FROM popupimageentity")
    fun checkIfTheImageIsHere(): Boolean

    @Query("SELECT COUNT(*) > 0 FROM popupimageentity WHERE imageId = :imageId")
    fun ifTheImageIsThere(imageId: String): Boolean

    // removes the stored images that are no longer in the given list
    @Query("DELETE FROM popupimageentity WHERE imageId NOT IN (:imageId)")
    fun deleteDifferent(imageId: List<String>)

    @Query("SELECT * FROM popupimageentity WHERE imageId IN (:imageId)")
    fun getNonDownloadImageDetails(imageId: List<String>): List<popupimageentity>

    /**
     * Matches on the integer id column, not on imageId.
     */
    @Query("UPDATE popupimageentity SET isLoaded = :isLoadedValue WHERE id = :primaryId")
    fun updateLoadedImage(isLoadedValue: Boolean, primaryId: Int)

    /**
     * Pass false to get the images not yet loaded, true for the loaded ones.
     */
    @Query("SELECT * FROM popupimageentity WHERE isLoaded = :isLoadedValue")
    fun getNonLoadedANDLoadedImage(isLoadedValue: Boolean): List<popupimageentity>
}
