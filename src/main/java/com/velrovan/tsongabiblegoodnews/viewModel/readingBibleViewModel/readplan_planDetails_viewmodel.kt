package com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.tsongabiblegoodnews.dao.readingbible_dao.readingPlan_planDetails_dao
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase

class readplan_planDetails_viewmodel(application: Application) : AndroidViewModel(application) {

    private val plandetailsdao: readingPlan_planDetails_dao = bibleDatabase.getInstance(application).readingPlanDao()

    fun readingplanDetailsbyPlanId(planid: List<String>): List<readingPlan_planDetails> {
        return plandetailsdao.readingplanDetailsbyPlanId(planid)
    }
}
