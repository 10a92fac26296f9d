/*
 * Navigation destination for the menu home screen: on each composition it sets several shared
 * values in utils and in the view package, then draws the menu with a remembered state holder.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.menuscreenHome
import com.velrovan.tsongabiblegoodnews.view.demourl
import com.velrovan.tsongabiblegoodnews.view.oneTimeCall
import com.velrovan.tsongabiblegoodnews.view.utils

class MenuScreenHomeRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // These writes happen on every recomposition, not only on first entry, and always before
        // menuscreenHome is called, so the screen reads the values set here.
        utils.setReadingplanScreenHandler(Screen.hambarMenuScreen.route)
        utils.setScreenBackHandler("Menu")
        // Reset to false each time this destination composes.
        oneTimeCall = false
        utils.setScreenBackCondition("menuscreenHome")

        // Remembered, so it keeps its value across recompositions and is passed to the menu as
        // mutable state it can change; it starts empty again whenever the destination newly enters
        // composition.
        val iscomingfrom = remember { mutableStateOf("") }
        // Cleared on every composition before the menu draws.
        demourl = ""
        menuscreenHome(navController, mainActivity, iscomingfrom)
    }
}
