/*
 * Click handler that records a whole reading plan as completed, using the current time in
 * milliseconds, when the number of completed entries for planId equals the plan's day-activity
 * count. It then navigates to the reading-plans description screen and hides the one-day-completed
 * popup, whether or not the plan was finished.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

import java.util.Calendar

class MarkDayCompletedAndNavigate(
    private val daysDetailsAndStatusViewmodel: readingplans_daysdetails_and_status_viewmodel,
    private val readPlanDetailsViewmodel: readingplanactivity_viewmodel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Example: 10 of 10 entries completed triggers the update; 9 of 10 skips it but still
        // navigates.
        if (daysDetailsAndStatusViewmodel.checkiftheAllplansAreCompleted(planId)
                .size == readPlanDetailsViewmodel.getplandayactivity_details(planId).size
        ) {
            val calendar: Calendar = Calendar.getInstance()
            daysDetailsAndStatusViewmodel.updatetoCompleteReading(
                planId,
                calendar.timeInMillis
            )
        }

        navController.navigate(Screen.readingplansdesc.route)
        showOnedayCompletedPopup.value = false
    }
}
