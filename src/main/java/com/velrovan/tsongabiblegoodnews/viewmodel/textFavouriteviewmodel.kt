/*
 * Stores, checks, lists and deletes favourite text quotes through the textfavourite DAO.
 * insertimages takes a textfavourite row, while checkfavimage and deleteimage work by quote id.
 */
package com.velrovan.tsongabiblegoodnews.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.textfavourite
import com.velrovan.tsongabiblegoodnews.dao.textfavourite_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// Favourite text quotes, by quote id.
class textFavouriteviewmodel(application: Application) : AndroidViewModel(application) {

    private val textfavouritedao: textfavourite_dao = bibleDatabase.getInstance(application).textfavouriteDao()

    fun insertimages(textfavourite: textfavourite) {
        textfavouritedao.insertimages(textfavourite)
    }

    fun checkfavimage(quotesId: String): Boolean {
        return textfavouritedao.checkfavimage(quotesId)
    }

    fun deleteimage(quotesId: String) {
        textfavouritedao.deleteimage(quotesId)
    }

    /**
     * Returns the DAO's list unchanged, read on the caller's thread.
     */
    fun getAlltext(): List<textfavourite> = textfavouritedao.getAlltext()
}
