/*
 * Chooses what each horizontal pager page shows. Page 0 gets a lazy list from MenuScreenHomeItems,
 * which also receives the coroutine scope, the home loader flag and the navigation controller.
 * Every other page gets a list from MenuScreenAltItems, which takes only the activity, the status
 * bar colour and the marker. Both lists sit in the same light grey, top-start column.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerScope
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

import kotlinx.coroutines.CoroutineScope

class HorizontalPagerContent(private val mainActivity: MainActivity,
                             private val coroutineScope: CoroutineScope,
                             private val homeLoader: MutableState<Boolean>,
                             private val navController: NavController,
                             private val statuebarColor: Int,
                             private val marker: mark_viewModel) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Any index but 0, including indexes past the second page, takes the alternate list.
        if (page == 0) {
            Column(
                modifier = Modifier.background(Color.LightGray),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {
                // The item builder is created again each time this page recomposes.
                LazyColumn(content = MenuScreenHomeItems(mainActivity, coroutineScope, homeLoader, navController, statuebarColor, marker));
            }
        } else {
            Column(
                modifier = Modifier.background(Color.LightGray),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {
                LazyColumn(content = MenuScreenAltItems(mainActivity, statuebarColor, marker));
            }
        }
    }
}
