/*
 * Shows the video category list after storing the video-category route and the "videocategory"
 * back tag in utils. It passes the controller and activity through unchanged.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.video.videocategory

internal class VideoCategoryRoute(private val navController: NavHostController, private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.videocategory.route)
        utils.setScreenBackCondition("videocategory")
        // No arguments are read from the entry.
        videocategory(navController,mainActivity)

    }
}
