/*
 * Lays out the home screen as a top app bar stacked above a horizontal pager, with
 * HomeHome9PagerContent drawing each page. The same pagerState goes to both the bar and the pager,
 * so they share the current page. The page count comes from the two tab labels, or is one when
 * APPTYPE is 2. The list states and view models are only forwarded to the page content, which uses
 * them for its rows.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * HorizontalPager and PagerState come from the Accompanist pager API, which is marked
 * experimental, so this opt-in is needed for the calls to compile.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun HomeHome9Content(
    mainActivity: MainActivity,
    scope: CoroutineScope,
    statuebarColor: Int,
    pagerState: PagerState,
    oldtestmentbooklazycolumn: LazyListState,
    vm: BibleViewModel,
    verModel: verse_viewModel,
    pagerStateforlazycolumn: LazyListState,
    marker: mark_viewModel,
    newtestmentbooklazycolumn: LazyListState
) {
    // Setup tabs
    val tabdata = listOf(
        mainActivity.resources.getString(R.string.tabrow_oldtestament),
        mainActivity.resources.getString(R.string.tabrow_newtestament)
    )

    // When APPTHEME is 6, user swiping is turned off, so page changes must then come from code
    // acting on pagerState. Page 0 lines up with the first tab label and page 1 with the second,
    // and with APPTYPE 2 only page 0 exists.
    Column {
        // Call theme-specific TopAppBar function
        theme_Four_bookShowPopup_TopAppbar(
            scope = scope,
            mainActivity = mainActivity,
            colorCode = statuebarColor,
            pagerState = pagerState,
            bookListPopup = bookListPopup
        )

        // Configure and display HorizontalPager; only one page for single-testament apps
        HorizontalPager(
            count = if (utils.APPTYPE == 2) 1 else tabdata.size,
            state = pagerState,
            userScrollEnabled = utils.APPTHEME != 6
        ) { page ->
            HomeHome9PagerContent(
                page = page,
                oldtestmentbooklazycolumn = oldtestmentbooklazycolumn,
                vm = vm,
                mainActivity = mainActivity,
                verModel = verModel,
                scope = scope,
                pagerStateforlazycolumn = pagerStateforlazycolumn,
                statuebarColor = statuebarColor,
                marker = marker,
                newtestmentbooklazycolumn = newtestmentbooklazycolumn
            )
        }
    }
}
