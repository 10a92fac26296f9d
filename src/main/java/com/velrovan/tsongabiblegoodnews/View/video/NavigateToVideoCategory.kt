/*
 * Action object, usable wherever a no-argument lambda is expected, that calls utils.setRes(false)
 * and then navigates to the video category route.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils

class NavigateToVideoCategory(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        utils.setRes(false)
        navController.navigate(Screen.videocategory.route)
    }
}
