/*
 * After an alarm animation, this restores system-bar fitting and recolors the status bar, then
 * leaves the alarm screen either by popping the back stack or by opening home.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import android.graphics.Color

import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils

internal fun navigateAfterAnimation1(mainActivity: MainActivity, navController: NavHostController) {
    WindowCompat.setDecorFitsSystemWindows(mainActivity.window, true)
    // Dark mode forces black; otherwise the saved theme string is parsed, and Color.parseColor
    // throws if that string is not a color it accepts.
    mainActivity.window.statusBarColor =
        Color.parseColor(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity,
            utils.theme))
    if (!utils.screenBackCondition.isNullOrEmpty()) {
        if (!utils.screenBackHandler.isNullOrEmpty()) {
            // Popping back needs both values non-empty, a handler other than "Menu" and an origin
            // other than "SplashScreen"; every other path opens home with four "null" route
            // segments.
            if (utils.readingplanScreenHandler != "Menu" && utils.screenBackCondition != "SplashScreen") {
                navController.popBackStack()
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    } else {
        navController.navigate(Screen.home.route + "/null /null /null /null")
    }
}
