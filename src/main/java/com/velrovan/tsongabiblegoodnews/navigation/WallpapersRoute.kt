/*
 * Shows wallpapers for one category, reading the same "imagecategoryid" and "imagecategoryname"
 * keys as ImageShowRoute. It marks this route as the previous screen and the reading-plan route,
 * and shares the "WallScreen" tag with WallpaperCategoryRoute.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.image.setFindPrevious_Screen
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.wallpaper.wallpapers

internal class WallpapersRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        setFindPrevious_Screen(Screen.wallpapers.route)
        utils.setReadingplanScreenHandler(Screen.wallpapers.route)
        utils.setScreenBackCondition("WallScreen")
        // Absent values become the text "null" because toString runs on the nullable result.
        val categoryId = it.arguments?.getString("imagecategoryid").toString()
        val categoryName = it.arguments?.getString("imagecategoryname").toString()
        wallpapers(mainActivity,navController,categoryId,categoryName)

    }
}
