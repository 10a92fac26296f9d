package com.velrovan.tsongabiblegoodnews.view.readingplans

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.util.Calendar

// Starts the current plan: one unread row per reading of the plan, all under the start time,
// which groups them as one active plan.
fun startReadingPlan(daysdetailsViewmodel: readingplans_daysdetails_and_status_viewmodel, readings: List<planday_activity>) {
    val timestamp = Calendar.getInstance().timeInMillis
    readings.forEach {
        daysdetailsViewmodel.insertplandatas(
            readingplans_daysdetails_and_status(
                0, categoryId, category_name, plandayCount, planDesc, planId, it.id, planImage, planName,
                planPublisherDetails, planPublisherName, planSiteLink, it.day, it.booknum, it.chapternum,
                it.versenum, 0, timestamp, 1, 0
            )
        )
    }
}

// Ends the current plan: its rows and their read marks are removed.
fun endReadingPlan(daysdetailsViewmodel: readingplans_daysdetails_and_status_viewmodel) {
    daysdetailsViewmodel.getActiviePlanDetails_particular(planId)?.let {
        daysdetailsViewmodel.deleteCompletedReadingPlans(it.timestamp)
    }
}
