/*
 * Shows the home screen content inside a full-size light-grey Card; the class is called like a
 * function through its invoke operator, passing the view models, activity and status-bar colour
 * unchanged to HomeCardContent.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

class HomeAnimatedCardLambda (
    private val verModel: verse_viewModel,
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val statuebarColor:Int
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The Card's content slot is the object HomeCardContent returns, built again on each
        // recomposition from the same four constructor values.
        Card(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = Color(AndroidColor.parseColor("#F0F0F0")) ,// Set background color
            content = HomeCardContent(
                verModel = verModel,
                vm = vm,
                mainActivity = mainActivity,
                statuebarColor = statuebarColor
            ),
            // Set content
        )
    }
}
