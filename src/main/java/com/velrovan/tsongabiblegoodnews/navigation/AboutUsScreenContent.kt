/*
 * Renders the About Us destination: each composition first passes this screen's route and the key
 * "AboutUsScreen" to utils, then draws AboutUs with the same controller and activity.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.AboutUs
import com.velrovan.tsongabiblegoodnews.view.utils

//for aboutus screen
@Composable
fun AboutUsScreenContent(navController: NavHostController, mainActivity: MainActivity, backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.AboutUs.route)
    utils.setScreenBackCondition("AboutUsScreen")
    AboutUs(navController, mainActivity)
}
