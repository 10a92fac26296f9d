/*
 * Renders one item of the navigation drawer's lazy list and chooses what to draw by the item's
 * index. The activity, navigation controller, pager and scroll states, theme and font states, and
 * view models given at construction are passed on to the drawer composables. The shared
 * bookListPopup state is passed on with them. Index 0 holds theme-specific header content, and
 * index 1 holds the main drawer screen.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTHEME
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Built once with all the state it forwards, so each call only has to choose which composable to
 * draw.
 */
internal class DrawerItemContent(
    private val mainActivity: MainActivity,
    private val navController: NavController,
    private val themeStatusbar: MutableState<Int>,
    private val fonterFamily: MutableState<FontFamily>,
    private val pagerState: PagerState,
    private val myLazyRowState: LazyListState,
    private val myLazyColumnState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val markasreadcolor: MutableState<Color>,
    private val verModel: verse_viewModel,
    private val thisWithConstraintsScope: BoxWithConstraintsScope,
    private val pagerStateforlazycolumn: LazyListState,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState,
    private val countpopupScrollstate: LazyListState,
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val mainViewOb: popupimageEntity_viewmodel,
) {
    /**
     * Must run inside composition, because it calls composable functions.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only indexes 0 and 1 draw anything, so any other index renders an empty item.
        when (index) {
            0 -> {
                // Index 0 shows drawer content only when APPTHEME is 5, and with any other theme
                // this item stays empty.
                if (APPTHEME == 5) {
                    drawercontentThemefive(
                        mainActivity,
                        navController,
                        themeStatusbar,
                        fonterFamily,
                        pagerState,
                        myLazyRowState,
                        myLazyColumnState,
                        coroutineScope,
                        bookListPopup
                    )
                }
            }
            // Index 1 is sized to the full maximum width and height that the enclosing
            // BoxWithConstraints scope measured.
            1 -> MaincontentofDrawerScreen(
                mainActivity,
                navController,
                markasreadcolor,
                verModel,
                fonterFamily,
                Modifier.size(
                    thisWithConstraintsScope.maxWidth,
                    thisWithConstraintsScope.maxHeight
                ),
                pagerState,
                pagerStateforlazycolumn,
                myLazyRowState,
                oldtestmentbooklazycolumn,
                newtestmentbooklazycolumn,
                countpopupScrollstate,
                bookListPopup,
                toolbarOffsetHeightPx,
                mainViewOb
            )
        }
    }
}
