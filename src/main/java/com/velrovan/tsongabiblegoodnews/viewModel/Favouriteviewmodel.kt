/*
 * Forwards each insert, check, delete and full read of favourite images to favourite_dao. Results
 * come back directly, not as LiveData.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.favourite
import com.velrovan.tsongabiblegoodnews.dao.favourite_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// Favourite images, by image id.
class Favouriteviewmodel(application: Application) : AndroidViewModel(application) {

    private val favouritedao: favourite_dao = bibleDatabase.getInstance(application).favouriteDao()

    fun insertimages(favourite: favourite) {
        favouritedao.insertimages(favourite)
    }

    /**
     * The Boolean is the DAO's answer for this image id.
     */
    fun checkfavimage(imageId: String): Boolean {
        return favouritedao.checkfavimage(imageId)
    }

    fun deleteimage(imageId: String) {
        favouritedao.deleteimage(imageId)
    }

    fun getAllimages(): List<favourite> = favouritedao.getAllimages()
}
