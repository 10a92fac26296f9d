/*
 * Lays out a white 46dp strip at the top, with a five-column grid below it that is filled by
 * CountervalueGridContent. The instance keeps the marker view model, the activity and the nav
 * controller, and passes all of them unchanged into the grid each time it is invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

class CountervalueContent(val marker: mark_viewModel,
                          val mainActivity: MainActivity, val navController: NavController) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card has empty content, so on screen it is a plain white bar that pushes the
            // grid 46dp down.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF")),
            ) {
            }
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                ) {
                    // The only statement in the grid's LazyGridScope builder, and the white text
                    // colour is fixed here instead of being a parameter.
                    CountervalueGridContent(
                        marker = marker,
                        textColor = Color.White,
                        mainActivity = mainActivity,
                        navController = navController
                    )

                }

            }
        }
    }

}
