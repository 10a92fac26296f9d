/*
 * Shows the subscription screen after storing its route and the "subscription" back tag in utils;
 * only the activity is needed, so no controller is held.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.subscription
import com.velrovan.tsongabiblegoodnews.view.utils

internal class SubscriptionRoute(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.subscription.route)
        utils.setScreenBackCondition("subscription")
        subscription(mainActivity)

    }
}
