/*
 * Builds the home screen as a callable composable. The upper weighted column holds the top app bar
 * and a horizontal pager of book lists, and a banner ad sits below it. The activity, scope, pager
 * state, list states and view models come from the constructor and are passed straight to the app
 * bar and to HomePagerContent for each page, so scroll and page positions belong to whoever
 * creates this object. Colors, tab font size and page count are worked out again on each
 * recomposition from darkmode, theme and utils flags.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

class HomeScreenContent(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val fonterFamily: MutableState<FontFamily>,
    private val oldTestamentBookLazyColumn: LazyListState,
    private val pagerStateForLazyColumn: LazyListState,
    private val verseModel: verse_viewModel,
    private val marker: mark_viewModel,
    private val newTestamentBookLazyColumn: LazyListState,
) {

    @Composable
    operator fun invoke() {

        // Tab titles are read from string resources on every recomposition; the list size sets the
        // page count unless APPTYPE is 2.
        val tabList = listOf(  mainActivity.resources.getString (R.string.tabrow_oldtestament),mainActivity.resources.getString (R.string.tabrow_newtestament) )

        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // Weight 2.8f is this column's only weight, so it takes all the height the ad Box
            // below does not measure for itself.
            Column( modifier = Modifier.fillMaxWidth().weight(2.8f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                bookshowpopuptopAppbar(mainActivity, scope,pagerState, bookListPopup)

                // Background is pure black in dark mode and theme.value otherwise; it goes to
                // every page along with textClr.
                val background=if (darkmode.value) "#000000" else theme.value
                val textClr=if (darkmode.value) Color.White else Color.Black

                // For example, APPTYPE 2 on a non-tablet gives 15, and every other case gives 20,
                // before getNonScaledSp converts it.
                val tabrowFont:Int=if(utils.APPTYPE==2 && !utils.isTabDevice(mainActivity))  15 else 20
                val nonScaledSp = getNonScaledSp(tabrowFont)
                val fontFamily = fonterFamily.value
                // With APPTYPE 2 only page 0 exists. Swiping is off only when
                // designSixOldTestamentIsEnable equals 1. Each page index reaches HomePagerContent
                // as tabPosition.
                HorizontalPager(
                    count = if (utils.APPTYPE==2) 1 else tabList.size,
                    state = pagerState,
                    userScrollEnabled = utils.designSixOldTestamentIsEnable != 1
                ) { tabPosition->

                    HomePagerContent(
                        tabPosition, oldTestamentBookLazyColumn, mainActivity,scope, pagerStateForLazyColumn, verseModel, marker, fontFamily, background , textClr, nonScaledSp, newTestamentBookLazyColumn
                    )
                }
            }

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                ads_Controller().CollapsibleBannerAdView_MiraclePrayer_HomeScreen_BookList(
                    mainActivity,
                    "SingleBanner"
                )
            }
        }
    }
}
