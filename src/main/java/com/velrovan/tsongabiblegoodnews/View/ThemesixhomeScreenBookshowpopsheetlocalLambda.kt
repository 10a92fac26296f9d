/*
 * Renders a book-picker sheet whose layout depends on the global APPTYPE and
 * designSixOldTestamentIsEnable flags. It shows a header card, an optional two-button testament
 * switcher and a HorizontalPager that draws each page's book list. The switcher and the pager
 * share the injected PagerState: a tap scrolls the pager, and the current page restyles the
 * buttons. Inputs arrive in Ref.ObjectRef holders whose element values are read on every
 * recomposition, so the caller can swap the book list, view models or scope without rebuilding
 * this object.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.designSixOldTestamentIsEnable
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Constructor arguments are only stored. vm and marker must hold non-null elements whenever invoke
 * composes, because they are dereferenced with !! and a null throws NullPointerException. scope
 * must be non-null by the time a tab is tapped.
 */
@OptIn(ExperimentalPagerApi::class)
class ThemesixhomeScreenBookshowpopsheetlocalLambda(
    private val mainActivity: MainActivity,
    private val statuebarColor: Int,
    private val pagerState: PagerState,
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val readName: Ref.ObjectRef<List<Book>>,
    private val vm: Ref.ObjectRef<BibleViewModel>,
    private val navController: NavController,
    private val marker: Ref.ObjectRef<mark_viewModel>,
) {
    /**
     * Declaring this as operator invoke lets callers write sheet() inside another composable, as
     * if the instance were a composable function.
     */
    @Composable
    operator fun invoke() {
        // These two labels only fix the page count at 2 outside APPTYPE 2; the tab buttons look up
        // their strings again.
        val tabRowItems = listOf(
            mainActivity.resources.getString(R.string.tabrow_oldtestament),
            mainActivity.resources.getString(R.string.tabrow_newtestament)

        )
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // With APPTYPE 2 the header is 70dp tall and holds a title. Otherwise it is an empty
            // 46dp strip in the status-bar colour above the tab row.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (APPTYPE == 2) 70.dp else 46.dp), backgroundColor = Color(statuebarColor)
            ) {
                if (APPTYPE == 2) {

                    // Dark mode changes only the title colour, white instead of dark gray. The
                    // size is 23 on tablets and 19 on other devices.
                    if(darkmode.value) {
                        Text(
                            "Select Bible Book",
                            color = Color.White,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 23 else 19),
                            textAlign = TextAlign.Center
                        )
                    }else{
                        Text(
                            "Select Bible Book",
                            color = Color.DarkGray,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 23 else 19),
                            textAlign = TextAlign.Center
                        )
                    }
                }

            }
            // Old / New Testament tab switcher
            if (APPTYPE != 2 && designSixOldTestamentIsEnable == 0) {
                // The row appears only when APPTYPE is not 2 and the flag is exactly 0. A flag of
                // 1 hides it and also disables swiping below, while any other value hides it but
                // leaves swiping on.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(Color.White),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Each button takes half the width. The selected button is 55dp rather than
                    // 60dp, and the Row aligns children to the top, so a 5dp strip of the Row's
                    // white background shows beneath it. theme.value must be a string parseColor
                    // accepts, or composition throws IllegalArgumentException.
                    Column(
                        modifier = Modifier
                            .clickable {
                                // animateScrollToPage suspends, so it runs in the caller-supplied
                                // scope and the tap handler returns at once.
                                scope.element!!.launch {

                                    pagerState.animateScrollToPage(
                                        0
                                    )
                                }
                            }
                            .weight(1f)
                            .height(if (pagerState.currentPage == 0) 55.dp else 60.dp)
                            .background(Color(android.graphics.Color.parseColor(if (darkmode.value) "#b3b1b1" else theme.value))),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = mainActivity.resources.getString(R.string.tabrow_oldtestament),
                            textAlign = TextAlign.Center,

                            fontWeight = if (pagerState.currentPage == 0) {
                                // Extra-bold weight marks page 0 as current. The text is always
                                // white, so its contrast depends on the button background.
                                FontWeight.ExtraBold
                            } else {
                                FontWeight.Medium
                            },
                            color = Color.White,
                            fontSize = if (utils.isTabDevice(mainActivity)) {
                                getNonScaledSp(23)
                            } else {
                                getNonScaledSp(19)
                            })
                    }
                    // This button mirrors the first one but is bound to page 1.
                    Column(
                        modifier = Modifier
                            .clickable {
                                scope.element!!.launch {

                                    pagerState.animateScrollToPage(
                                        1
                                    )
                                }
                            }
                            .weight(1f)
                            .height(if (pagerState.currentPage == 1) 55.dp else 60.dp)
                            .background(Color(android.graphics.Color.parseColor(if (darkmode.value) "#b3b1b1" else theme.value))),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = mainActivity.resources.getString(R.string.tabrow_newtestament),
                            textAlign = TextAlign.Center,

                            fontWeight = if (pagerState.currentPage == 1) {
                                FontWeight.ExtraBold
                            } else {
                                FontWeight.Medium
                            },
                            color = Color.White,
                            fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 23 else 19))
                    }
                }
            }
            // There is 1 page for APPTYPE 2 and 2 otherwise, so tabIndex 0 matches the Old
            // Testament button and 1 matches the New Testament button. When the flag is 1, swiping
            // is off and only code driving pagerState can change the page.
            HorizontalPager(
                count = if (APPTYPE == 2) 1
                else tabRowItems.size,
                state = pagerState ,userScrollEnabled =designSixOldTestamentIsEnable!=1
            ) { tabIndex ->
                if(APPTYPE == 2) {

                    // In APPTYPE 2 the single page always receives tabIndex 0.
                    ThemeeightGetbibleBookVerse(readName.element, vm.element!!, navController, tabIndex)

                }else {

                    // readName.element is passed unchecked, while vm and marker are forced
                    // non-null.
                    Booklist(readName.element, vm.element!!, navController, tabIndex, marker.element!!)
                }
            }
        }

    }

}
