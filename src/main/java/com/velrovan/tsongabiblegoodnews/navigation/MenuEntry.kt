/*
 * Shows the menu destination. It records the menu route and the "MenuScreen" back condition in
 * utils, and it sets screenBackHandler to "Menu" before drawing menuscreen. Among these entries,
 * only this one writes screenBackHandler.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.menuscreen
import com.velrovan.tsongabiblegoodnews.view.utils

class MenuEntry(private val navController: NavHostController, private val mainActivity: MainActivity)
{
    /**
     * These opt-ins let this function call APIs that foundation, material and animation mark as
     * experimental, without compiler warnings.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.readingplanScreenHandler = Screen.menu.route
        utils.screenBackCondition="MenuScreen"
        utils.screenBackHandler = "Menu"
        menuscreen(navController,mainActivity)
    }
}
