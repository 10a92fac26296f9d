/*
 * Shows the calendar destination. Each time it is composed, it records the calendar route and the
 * "CalendarScreen" tag in the shared utils state, sets calenderAppinfocall to false, and then
 * draws sample_calendar with the activity and nav controller.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.calenderAppinfocall
import com.velrovan.tsongabiblegoodnews.view.sample_calendar
import com.velrovan.tsongabiblegoodnews.view.utils

class CalendarEntry(private val mainActivity: MainActivity,private val navController: NavHostController)
{
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.readingplanScreenHandler = Screen.CalendarScreen.route
        utils.screenBackCondition="CalendarScreen"
        // This runs on every composition, so calenderAppinfocall is false again whenever this
        // destination is drawn or recomposed.
        calenderAppinfocall = false
        sample_calendar(mainActivity,navController)
    }
}
