/*
 * Draws the pager's right-arrow icon. Its tint depends on which page is showing, and its size
 * depends on whether the device counts as a tablet.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun OnboardingPagerArrow(state: PagerState, mainActivity: MainActivity) {

    // Which page counts as the highlighted one depends on utils.APPTYPE. When it is 1, the check
    // is page index 4; otherwise it is index 2. For example, APPTYPE 0 with currentPage 2 gives
    // true, which makes the arrow white. Any other page makes it black.
    val condition =
        if (utils.APPTYPE == 1) state.currentPage == 4
        else state.currentPage == 2

    val iconTint = if (condition) Color.White else Color.Black
    Icon(
        imageVector = Icons.Default.KeyboardArrowRight,
        contentDescription = "",
        modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 35.dp else 26.dp),
        tint = iconTint)
}
