/*
 * Function object that, when invoked, sends the given nav controller to the privacy screen's
 * route.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

class NavigateToPrivacyAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.privacy.route)
    }
}
