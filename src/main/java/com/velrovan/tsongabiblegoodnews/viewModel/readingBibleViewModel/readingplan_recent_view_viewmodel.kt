/*
 * Records opened reading plans and reads them back through the recent-view DAO. Each method
 * forwards one call and returns the DAO's result on the caller's thread.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_recent_view
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingBiblerectlyView_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

// The plans opened from the plan search, newest first.
class readingplan_recent_view_viewmodel(application: Application) : AndroidViewModel(application) {

    private val recentdao: readingBiblerectlyView_dao = bibleDatabase.getInstance(application).readingBiblerectlyViewDao()

    /**
     * Stores one readingplan_recent_view per call. Any ordering or limit on the returned list
     * comes from the DAO's query.
     */
    fun InsertRecentSearch(readingPlan_plans: readingplan_recent_view) {
        recentdao.InsertRecentSearch(readingPlan_plans)
    }

    fun getAllRecentSearch(): List<readingplan_recent_view> {
        return recentdao.getAllRecentSearch()
    }
}
