/*
 * Shows the privacy policy destination. It stores the privacy route and the "privacyScreen" tag in
 * utils, and it passes the same route to setFindPrevious_Screen. All three writes happen before
 * Privacypolicy is drawn.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.Privacypolicy
import com.velrovan.tsongabiblegoodnews.view.image.setFindPrevious_Screen
import com.velrovan.tsongabiblegoodnews.view.utils

class PrivacyPolicyEntry(private val navController: NavHostController, private val mainActivity: MainActivity)
{
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.readingplanScreenHandler = Screen.privacy.route
        utils.screenBackCondition="privacyScreen"
        // This is called after the utils fields are set. TermsAndConditionEntry calls it first
        // instead.
        setFindPrevious_Screen(Screen.privacy.route)
        Privacypolicy(navController,mainActivity)
    }
}
