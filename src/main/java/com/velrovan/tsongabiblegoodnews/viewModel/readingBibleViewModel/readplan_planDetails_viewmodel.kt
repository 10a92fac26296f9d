/*
 * Stores reading plans through the plan-details DAO, using list inserts for the plan list and
 * single inserts tied to a category. Lookups go by a list of plan ids, a category id, or both, and
 * each result is returned directly.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingPlan_planDetails_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

class readplan_planDetails_viewmodel(application: Application) : AndroidViewModel(application) {

    private val plandetailsdao: readingPlan_planDetails_dao = bibleDatabase.getInstance(application).readingPlanDao()

    /**
     * Takes a list of plan ids, so several plans come back from one query.
     */
    fun readingplanDetailsbyPlanId(planid: List<String>): List<readingPlan_planDetails> {
        return plandetailsdao.readingplanDetailsbyPlanId(planid)
    }

    // the plans of the plan list (type 1)
    fun insertPlans(readingPlans: List<readingPlan_planDetails>) {
        plandetailsdao.insertPlans(readingPlans)
    }

    fun checkIfPlanIsAvailable(planid: String): Boolean {
        return plandetailsdao.checkIfPlanIsAvailable(planid)
    }

    fun getAllPlans(): List<readingPlan_planDetails> {
        return plandetailsdao.getAllPlans()
    }

    // the plans of one category (type 2)
    fun InsertDataFromCategory(readingPlans: readingPlan_planDetails) {
        plandetailsdao.InsertDataFromCategory(readingPlans)
    }

    /**
     * Checks the pair of category id and plan id, not the plan id alone as checkIfPlanIsAvailable
     * does.
     */
    fun checkIfPlanCategoryIsAvailable(categoryId: String, planid: String): Boolean {
        return plandetailsdao.checkIfPlanCategoryIsAvailable(categoryId, planid)
    }

    fun offlineplanbyCategoryplans(categoryId: String): List<readingPlan_planDetails> {
        return plandetailsdao.offlineplanbyCategoryplans(categoryId)
    }
}
