/*
 * Shows videos for one category, reading "category_id" and "category_name" from the entry after
 * storing this route and the "videoshow" back tag.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.video.video_show

internal class VideoShowRoute(private val navController: NavHostController, private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.videoshow.route)
        utils.setScreenBackCondition("videoshow")
        // Unlike the other routes, a missing bundle throws here. A missing key passes null itself
        // rather than the text "null".
        video_show(navController,mainActivity,it.arguments!!.getString("category_id"),it.arguments!!.getString("category_name"))

    }
}
