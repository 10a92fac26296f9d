/*
 * Displays one image chosen by the "index", "value" and "id" route arguments. Before that it
 * records the single-image route and the "ImageScreen" back tag, the same tag ImageShowRoute uses.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.image.singleimage
import com.velrovan.tsongabiblegoodnews.view.utils

internal class SingleImageRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.singleimage.route)
        utils.setScreenBackCondition("ImageScreen")
        val index=it.arguments?.getString("index").toString()
        val value=it.arguments?.getString("value").toString()
        val id=it.arguments?.getString("id").toString()
        // The index is passed first, ahead of the activity and controller, and each argument is
        // the text "null" when absent.
        singleimage(index,mainActivity,navController,value,id)

    }
}
