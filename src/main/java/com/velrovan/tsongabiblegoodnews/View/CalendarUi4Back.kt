/*
 * Back action whose target depends on utils.APPTHEME. Theme 2 goes to the menu route when
 * utils.screenBackHandler is exactly "Menu" and goes home otherwise. Theme 4 opens
 * Screen.hambarMenuScreen, and every other theme goes home.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class CalendarUi4Back(
    private val navController: NavHostController) : () -> Unit{

    override fun invoke() {
        if(utils.APPTHEME == 2){
            if(utils.screenBackHandler == "Menu"){
                navController.navigate(Screen.menu.route)
            }else{

                // The home route is given four path segments, each the literal text shown, spaces
                // included.
                navController.navigate(Screen.home.route + "/null /null /null /null")

            }
        }else if(utils.APPTHEME == 4){
            navController.navigate(Screen.hambarMenuScreen.route)
        }else{

            navController.navigate(Screen.home.route + "/null /null /null /null")

        }

        return
    }
}
