/*
 * Runs a menu choice that needs the network: with a connection it opens the feedback route with a
 * "/bottomSheet" suffix, otherwise it shows a toast asking for a connection.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen

suspend fun themefiveLazyColumnContent2_1_10(
    mainActivity: MainActivity,
    navController: NavController,
    themefiveLazyRowstate:LazyListState
) {
    if (checkForInternet(mainActivity)) {
        navController.navigate(Screen.feedback.route + "/bottomSheet")
    } else {
        utils.ToastMessage(
            mainActivity,
            mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
        )
    }
    // Runs whether or not navigation happened, returning the row to item 1.
    themefiveLazyRowstate.animateScrollToItem(1)
}
