/*
 * Shows the terms and conditions destination. It reports the terms route to
 * setFindPrevious_Screen, records the same route and the "termsandConditionScreen" tag in utils,
 * and then draws TermsandCondition.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.TermsandCondition
import com.velrovan.tsongabiblegoodnews.view.image.setFindPrevious_Screen
import com.velrovan.tsongabiblegoodnews.view.utils

class TermsAndConditionEntry(private val navController: NavHostController, private val mainActivity: MainActivity)
{
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Here the previous-screen call comes before the utils writes. PrivacyPolicyEntry does
        // these steps in the reverse order, but both finish before their screen is drawn.
        setFindPrevious_Screen(Screen.termsandCondition.route)
        utils.readingplanScreenHandler = Screen.termsandCondition.route
        utils.screenBackCondition="termsandConditionScreen"
        TermsandCondition(navController,mainActivity)
    }
}
