/*
 * Picks where to go back to from search. With theme 2 or 4 and screenBackHandler equal to "Menu",
 * it opens that theme's menu route; every other case goes to home.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.navigation.Screen

// Navigates back to the menu or home screen depending on the app theme
private fun ThemeFiveSearchNavigateAction(navController: NavHostController) {


    if(utils.APPTHEME == 2){

        if(utils.screenBackHandler.equals("Menu")){
            navController.navigate(Screen.menu.route)
        } else{
            // The home route takes four path arguments, and this call fills each one with "null ".
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }

    }else if(utils.APPTHEME == 4){
        if(utils.screenBackHandler.equals("Menu")){
            navController.navigate(Screen.hambarMenuScreen.route)
        } else{
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }else{

        navController.navigate(Screen.home.route + "/null /null /null /null")
    }
}
