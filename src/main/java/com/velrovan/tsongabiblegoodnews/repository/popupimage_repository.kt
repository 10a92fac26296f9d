/*
 * Passes popup-image storage operations through to popupimage_dao and adds no logic of its own.
 * The methods cover bulk and single inserts, existence checks, removal and lookup by a list of
 * image ids, and reading or setting a loaded flag.
 */
package com.velrovan.tsongabiblegoodnews.repository

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.popupimageentity
import com.velrovan.tsongabiblegoodnews.dao.popupimage_dao

class popupimage_repository(private val popupimageDao: popupimage_dao) {

    fun getPopupimageDao(): popupimage_dao {
        return popupimageDao
    }

    fun insertImage(list: List<popupimageentity>) {
        popupimageDao.insertImages(list)
    }

    fun Single_insertImages(popupimageentity: popupimageentity) {
        popupimageDao.Single_insertImages(popupimageentity)
    }


    fun getAllImages(): List<popupimageentity> {
        return popupimageDao.getAllImages()
    }

    fun checkIfTheImageIsHere(): Boolean {
        return popupimageDao.checkIfTheImageIsHere()
    }

    fun ifTheImageIsThere(imageId: String): Boolean {
        return popupimageDao.ifTheImageIsThere(imageId)
    }

    fun deleteDifferent(imageId: List<String>) {
        popupimageDao.deleteDifferent(imageId)
    }

    fun getNonDownloadImageDetails(imageId: List<String>): List<popupimageentity> {
        return popupimageDao.getNonDownloadImageDetails(imageId)
    }

    /**
     * Keyed by the Int primary id, not the String imageId that the other lookups take.
     */
    fun updateLoadedImage(isLoadedValue: Boolean, primaryId: Int) {
        popupimageDao.updateLoadedImage(isLoadedValue, primaryId)
    }

    /**
     * Passing true or false picks which group of rows comes back; both values go through the same
     * DAO query.
     */
    fun getNonLoadedANDLoadedImage(isLoadedValue: Boolean): List<popupimageentity> {
        return popupimageDao.getNonLoadedANDLoadedImage(isLoadedValue)
    }
}
