/*
 * Shows the wallpaper category list. It stores the route and the "WallScreen" back tag, calls
 * setWallcat(false), then composes wallpapercategory.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.wallpaper.setWallcat
import com.velrovan.tsongabiblegoodnews.view.wallpaper.wallpapercategory

internal class WallpaperCategoryRoute(private val navController: NavHostController, private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.wallpapercat.route)
        utils.setScreenBackCondition("WallScreen")
        // The flag is set to false before wallpapercategory is composed, each time this body runs.
        setWallcat(false)
        wallpapercategory(navController,mainActivity)

    }
}
