/*
 * Renders the splash destination: each composition passes the splash route and the key
 * "SplashScreen" to utils, then draws AnimationScreen with the controller and activity.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.AnimationScreen
import com.velrovan.tsongabiblegoodnews.view.utils

//For Splash screen
@Composable
fun SplashScreenContent(navController: NavHostController, mainActivity: MainActivity,backStackEntry: NavBackStackEntry) {
    utils.setReadingplanScreenHandler(Screen.splash.route)
    utils.setScreenBackCondition("SplashScreen")
    AnimationScreen(navController, mainActivity)
}
