/*
 * Manages stored popup image records through a repository over the popup image DAO, created once
 * from the shared database in the constructor. Each method passes its arguments straight to that
 * repository and returns its result unchanged, so all querying, matching and filtering rules live
 * there and not in this class.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.popupimageentity
import com.velrovan.tsongabiblegoodnews.dao.popupimage_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.repository.popupimage_repository

class popupimageEntity_viewmodel(application: Application): AndroidViewModel(application) {

    /**
     * Public and mutable; every method reads it at call time, so replacing it sends all later
     * calls to the new repository.
     */
    var popupimageRepository_obj:  popupimage_repository

    init {
        val dao:  popupimage_dao = bibleDatabase.getInstance(application).popupImageDao()
        popupimageRepository_obj = popupimage_repository(dao)
    }


    fun insertImage( list: List<popupimageentity>) {
        popupimageRepository_obj.insertImage(list)
    }

    fun Single_insertImages(popupimageentity: popupimageentity) {
        popupimageRepository_obj.Single_insertImages(popupimageentity)
    }

    fun getAllImages():List<popupimageentity>{
        return popupimageRepository_obj.getAllImages()}


    fun checkIfTheImageIsHere():Boolean{
        return popupimageRepository_obj.checkIfTheImageIsHere()
    }

    fun  ifTheImageIsThere(imageId: String):Boolean{
        return popupimageRepository_obj.ifTheImageIsThere(imageId)
    }
      fun deleteDifferent( imageId:List<String>){
          popupimageRepository_obj.deleteDifferent( imageId)
      }


    fun getNonDownloadImageDetails( imageId:List<String> ): List<popupimageentity> {
        return popupimageRepository_obj.getNonDownloadImageDetails( imageId)
    }

    fun updateLoadedImage( isLoadedValue: Boolean, primaryId: Int){
        popupimageRepository_obj.updateLoadedImage( isLoadedValue, primaryId)
    }


    /**
     * One method serves both states: the flag is passed through as given, and which rows match it
     * is left to the repository.
     */
    fun getNonLoadedANDLoadedImage(isLoadedValue: Boolean): List<popupimageentity> {
        return popupimageRepository_obj.getNonLoadedANDLoadedImage(isLoadedValue)
    }

}
