/*
 * Function object that, when invoked, sends the given nav controller to the terms and conditions
 * route.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.navigation.Screen

class NavigateToTermsAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.termsandCondition.route)
    }
}
