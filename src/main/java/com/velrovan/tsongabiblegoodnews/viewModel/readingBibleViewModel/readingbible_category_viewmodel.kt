/*
 * Stores and reads the reading-plan category list through the category DAO from bibleDatabase.
 * Both calls run on the caller's thread and return the DAO's result without caching.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingBiblecategory_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The reading plan categories last loaded from the server, for the plans home when offline.
class readingbible_category_viewmodel(application: Application) : AndroidViewModel(application) {

    private val categorydao: readingBiblecategory_dao = bibleDatabase.getInstance(application).readingBiblecategoryDao()

    /**
     * Takes the whole list in one call. What happens to rows whose key already exists is decided
     * by the DAO, not here.
     */
    fun InsertCategoryDatas(readingbibleCategoryList: List<readingbible_category>) {
        categorydao.InsertCategoryDatas(readingbibleCategoryList)
    }

    fun getAllCategoryList(): List<readingbible_category> {
        return categorydao.getAllCategoryList()
    }
}
