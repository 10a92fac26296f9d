/*
 * Shows the image list for one category. It marks this route as the previous screen and as the
 * reading-plan route, sets the "ImageScreen" back tag, then hands the two category arguments to
 * images.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.Image.images
import com.velrovan.tsongabiblegoodnews.view.image.setFindPrevious_Screen
import com.velrovan.tsongabiblegoodnews.view.utils

internal class ImageShowRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        setFindPrevious_Screen(Screen.imageshow.route)
        utils.setReadingplanScreenHandler(Screen.imageshow.route)
        utils.setScreenBackCondition("ImageScreen")
                    // If the bundle or key is absent, both category values become the string
                    // "null" rather than failing.
                    val categoryId = it.arguments?.getString("imagecategoryid").toString()
                    val categoryName = it.arguments?.getString("imagecategoryname").toString()
                    images(mainActivity,navController,categoryId,categoryName)

    }
}
