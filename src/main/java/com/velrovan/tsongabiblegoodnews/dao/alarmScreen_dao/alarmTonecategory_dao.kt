package com.velrovan.tsongabiblegoodnews.dao.alarmScreen_dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface alarmTonecategory_dao {

    @Query("SELECT COUNT(*) > 0 FROM alarmTonecategoryEntity WHERE category_id = :categoryId")
    fun checkIfTheCategoryIdAvilable(categoryId: String?): Boolean
}
