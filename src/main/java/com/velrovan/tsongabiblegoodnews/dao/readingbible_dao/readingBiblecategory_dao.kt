package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingbible_category

// Implemented by the given readingBiblecategory_dao_Impl; bibleDatabase hands that one out.
interface readingBiblecategory_dao {

    // INSERT OR REPLACE
    fun InsertCategoryDatas(readingbibleCategoryList: List<readingbible_category>)

    // INSERT OR REPLACE
    fun inserteverySingleData(readingbibleCategoryList: readingbible_category)

    // UPDATE by categoryId
    fun updateCategoryList(readingbibleCategoryList: readingbible_category)

    // DELETE FROM readingbible_category WHERE categoryId = :category_id
    fun old_delete_category(category_id: String?)

    // SELECT * FROM readingbible_category
    fun getAllCategoryList(): List<readingbible_category>

    // SELECT * FROM readingbible_category WHERE categoryId IN (:currentapiDatas)
    fun getcurrentApidatas(currentapiDatas: List<String>): List<readingbible_category>

    // SELECT * FROM readingbible_category WHERE categoryId = :planid
    fun checkIfTheCategoryIsavailable(planid: String?): Boolean

    // SELECT categoryTitle from readingbible_category WHERE categoryId = :planid
    fun getcategoryTitle(planid: String?): String?
}
