/*
 * Lays out a full-size horizontal row of two items on a light grey background, each item filled by
 * a DrawerItemContent built from the states and view models this class holds. The class only
 * stores its constructor arguments; its BoxScope invoke extension must be called from inside a Box
 * content lambda, and it wraps the row in a BoxWithConstraints. The row's list state comes from
 * the caller, so whoever holds that shared state decides which item shows. A column state and a
 * coroutine scope are created here, kept across recompositions, and the same objects are passed to
 * both items.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

/**
 * Keeps caller-owned states and view models as they are, and passes the same objects to every
 * item, so a change an item makes to a MutableState is seen by the caller and by the other item.
 */
class HomeCustomShareContent(
    private val themefiveLazyRowstate: LazyListState,
    private val mainActivity: MainActivity,
    private val navController: NavController,
    private val themeStatusbar: MutableState<Int>,
    private val fonterFamily: MutableState<FontFamily>,
    private val pagerState: PagerState,
    private val markAsReadColor: MutableState<Color>,
    private val verModel: verse_viewModel,
    private val pagerStateforlazycolumn: LazyListState,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState,
    private val countpopupScrollstate: LazyListState,
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val popupImageViewModel: popupimageEntity_viewmodel,
) {

    // if userScrollEnabled = false, means user can not scroll left and right can move only using through scrollToItem, or animateScrollToItem
    @Composable
    operator fun BoxScope.invoke() {
        // The constraints scope is handed to DrawerItemContent through this@BoxWithConstraints,
        // giving item content the parent's measured size.
        BoxWithConstraints {
            // Remembered at this level rather than per item, so both items get one column state
            // object and it survives recomposition of this scope.
            val themefiveLazyColumstate = rememberLazyListState()
            // The scope is tied to this composition and cancelled when the composition leaves,
            // which also stops any coroutines the items launch with it.
            val coroutineScope = rememberCoroutineScope()
            // parseColor turns the hex string into an ARGB Int with full alpha because no alpha is
            // given, and Color(Int) wraps it as a Compose colour.
            LazyRow(
                modifier = Modifier
                    .background(
                        Color(
                            parseColor(
                                "#DEDEDE"
                            )
                        )
                    )
                    .fillMaxSize(),
                state = themefiveLazyRowstate,
                userScrollEnabled = false,
            ) {
                // Exactly two pages: 0 the side menu, 1 the reading page (DrawerItemContent).
                items(2,
                    itemContent = { DrawerItemContent (
                    mainActivity,navController,themeStatusbar,fonterFamily,pagerState,themefiveLazyRowstate,themefiveLazyColumstate,coroutineScope,markAsReadColor,verModel,this@BoxWithConstraints,
                    pagerStateforlazycolumn, oldtestmentbooklazycolumn,newtestmentbooklazycolumn,countpopupScrollstate,toolbarOffsetHeightPx,popupImageViewModel)(this, it) }
                )
            }
         }
    }
}
