/*
 * Acts as a back callback for the plan description. It zeroes package-level counters, then
 * navigates to the route stored in utils.screenHandling_variableForReadingPlans. When the stored
 * value matches none of the four listed routes, it uses the active-plan screen.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils

internal class ReadingplandescNavigateBack(val navController: NavHostController):()->Unit {
    override fun invoke() {
        onetimevalueassignforday =0

        relatedplanonetime=0

        if(utils.screenHandling_variableForReadingPlans ==Screen.readingplanshome.route)
            navController.navigate(Screen.readingplanshome.route)

        else if(utils.screenHandling_variableForReadingPlans == Screen.plansbycategory.route)
            navController.navigate(Screen.plansbycategory.route)

        else if(utils.screenHandling_variableForReadingPlans == Screen.readingplansearchScreen.route)
            navController.navigate(Screen.readingplansearchScreen.route)

        else if( utils.screenHandling_variableForReadingPlans == Screen.overAllreadingPlans.route)
            navController.navigate(Screen.overAllreadingPlans.route)

        else
            navController.navigate(Screen.activePlanScreen.route)

        // currentday is zeroed only after the navigate call, unlike the two flags above.
        currentday=0
    }
}
