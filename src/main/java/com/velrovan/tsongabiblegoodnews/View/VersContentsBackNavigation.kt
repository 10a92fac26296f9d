/*
 * Returns from the verse contents screen by picking a navigation route from the theme number in
 * utils.APPTHEME and the origin stored in utils.screenBackHandler. Themes 2, 4 and 6 can go back
 * to a menu or a theme home screen. Every other case goes to the home route with its fixed suffix.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class VersContentsBackNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        if (utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.menu.route)
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else if (utils.APPTHEME == 6) {
            // Theme 6 checks for themeSixHomeScreen, while themes 2 and 4 check for Menu.
            if(utils.screenBackHandler == "themeSixHomeScreen") {
                navController.navigate(Screen.themesixhomeScreen.route)
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else if (utils.APPTHEME == 4) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.hambarMenuScreen.route)
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        } else {
            // Any theme number other than 2, 4 or 6 ignores screenBackHandler.
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }
}
