package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

import java.util.Calendar

// Marks the current plan as completely read and returns to the verse reader.
internal class CompleteReadingPlanAction(
    private val readingplans_daysdetails_and_status_viewmodel_obj: readingplans_daysdetails_and_status_viewmodel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // Epoch milliseconds, independent of time zone, stored as the completion time for planId
        // as it stands when invoked.
        val timeInMillis = Calendar.getInstance().timeInMillis
        readingplans_daysdetails_and_status_viewmodel_obj.updatetoCompleteReading(planId, timeInMillis)
        navController.navigate(utils.versereadscreenvalue)
        // Same steps and order as the button in ReadingPlanDayCompletedCard. Change both together.
        plancompleted_all_home.value = false
        indexvalue.value = 0
    }
}
