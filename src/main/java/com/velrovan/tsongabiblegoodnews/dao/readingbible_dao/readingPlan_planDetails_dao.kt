package com.velrovan.tsongabiblegoodnews.dao.readingbible_dao

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails

// Implemented by the given readingPlan_planDetails_dao_Impl; bibleDatabase hands that one out.
// type 1 = listed plans, 2 = plans of a category, 3 = plans whose details were opened.
interface readingPlan_planDetails_dao {

    // INSERT OR REPLACE
    fun insertPlans(readingPlans: List<readingPlan_planDetails>)

    // INSERT OR REPLACE
    fun InsertDataFromCategory(readingPlans: readingPlan_planDetails)

    // UPDATE by id
    fun updateplanlist(readingPlan_planDetailsvalue: readingPlan_planDetails)

    // UPDATE by id
    fun updateAlreadyherePlan(readingPlans: readingPlan_planDetails)

    // SELECT * FROM readingPlan_planDetails WHERE type == 1
    fun getAllPlans(): List<readingPlan_planDetails>

    // SELECT * FROM readingPlan_planDetails WHERE planId IN (:planid) AND type == 1
    fun currentUpdatedPlanfromApi(planid: List<String>): List<readingPlan_planDetails>

    // SELECT * FROM readingPlan_planDetails WHERE planId = :planid AND type = 1
    fun checkIfPlanIsAvailable(planid: String?): Boolean

    // SELECT * FROM readingPlan_planDetails WHERE planId IN (:planid) AND type = 3
    fun readingplanDetailsbyPlanId(planid: List<String>): List<readingPlan_planDetails>

    // SELECT * FROM readingPlan_planDetails WHERE planId = :planid AND type = 3
    fun plancheckifisthere(planid: String?): Boolean

    // SELECT * FROM readingPlan_planDetails WHERE categoryId = :categoryId AND planId = :planid AND type = 2
    fun checkIfPlanCategoryIsAvailable(categoryId: String?, planid: String?): Boolean

    // SELECT * FROM readingPlan_planDetails WHERE categoryId = :categoryId AND type = 2
    fun readingPlanListByCategoryId(categoryId: String?): List<readingPlan_planDetails>

    // SELECT * FROM readingPlan_planDetails WHERE CAST(planDaysCount AS INT) <= :dayplanCount AND planId IN (:planid) AND type == 1
    fun readingPlanDay_count(dayplanCount: String?, planid: List<String>): List<readingPlan_planDetails>

    // SELECT * FROM readingPlan_planDetails WHERE planId IN (:planid) AND categoryId = :categoryId AND type = 2
    fun currentdatasFromApi(planid: List<String>, categoryId: String?): List<readingPlan_planDetails>

    // SELECT * FROM readingPlan_planDetails WHERE categoryId = :categoryId AND type = 2
    fun offlineplanbyCategoryplans(categoryId: String?): List<readingPlan_planDetails>

    // SELECT * FROM readingPlan_planDetails WHERE planId IN (:planid) AND type = 2
    fun relatedplancurrentplans(planid: List<String>): List<readingPlan_planDetails>

    // SELECT id FROM readingPlan_planDetails WHERE planId = :planid AND categoryId = :categoryId AND type = 2
    fun getoneall(planid: String?, categoryId: String?): Int
}
