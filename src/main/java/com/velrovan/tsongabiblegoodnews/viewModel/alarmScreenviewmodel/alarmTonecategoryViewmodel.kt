/*
 * Forwards alarm-tone category storage to alarmTonecategory_dao: a check by category id, a bulk
 * insert and a full read. Results come back directly, not through LiveData.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmTonecategoryEntity
import com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao.alarmTonecategory_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

class alarmTonecategoryViewmodel(application: Application) : AndroidViewModel(application) {

    private val categorydao: alarmTonecategory_dao = bibleDatabase.getInstance(application).alarmTonecategoryDao()

    /**
     * A null categoryId is passed on to the DAO as is.
     */
    fun checkIfTheCategoryIdAvilable(categoryId: String?): Boolean {
        return categorydao.checkIfTheCategoryIdAvilable(categoryId)
    }

    /**
     * Inserts the whole list in one DAO call.
     */
    fun insertCategory(categories: List<alarmTonecategoryEntity>) {
        categorydao.insertCategory(categories)
    }

    fun getAllCategory(): List<alarmTonecategoryEntity> {
        return categorydao.getAllCategory()
    }
}
