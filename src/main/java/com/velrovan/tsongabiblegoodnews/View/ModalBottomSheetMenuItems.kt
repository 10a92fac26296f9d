/*
 * Fills a lazy grid with one tappable cell per settings menu entry, each showing an icon above a
 * bold centred label. One object holds every piece of state the click handlers need and passes it
 * on. When the grid calls it, it emits a cell for each index up to the count held in a shared
 * integer reference. Each cell reads its icon and label from iconsSettingmenusScreen at that
 * index, and its click runs a SettingMenuItemClick built for the same index.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Implements the function type (LazyGridScope) -> Unit, so an instance can be passed wherever grid
 * content is taken. The two Ref holders let the count and the list states be swapped outside this
 * object and still be seen here.
 */
class ModalBottomSheetMenuItems (private val modelBottomSheetMenuSize: Ref.IntRef,
                                 private val interactionSource: MutableInteractionSource,
                                 private val activity: MainActivity,
                                private val navController: NavController,
                                private val bookListPopup: MutableTransitionState<Boolean>,
                                private val coroutineScope: CoroutineScope,
                                private val scope: CoroutineScope,
                                private val reuestAlarmPermission: MutableState<Boolean>,
                                private val pagerState: PagerState,
                                private val oldtestmentbooklazycolumn:  Ref.ObjectRef<LazyListState>,
                                private val newtestmentbooklazycolumn:  Ref.ObjectRef<LazyListState>,
                                private val darkmode: MutableState<Boolean>) :
    (LazyGridScope) -> Unit {

    /**
     * Runs each time the grid builds its content, so a new value in
     * modelBottomSheetMenuSize.element shows up on the next build.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    override fun invoke(gridScope: LazyGridScope) {
        // Indexes run from 0 to element minus 1; for example, an element of 6 gives cells 0
        // through 5. iconsSettingmenusScreen must therefore hold at least element entries. All
        // cells share one interactionSource, and indication = null turns off the visual press
        // feedback.
        gridScope.items(modelBottomSheetMenuSize.element) { index ->
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = SettingMenuItemClick(
                            index = index,
                            activity = activity,
                            navController = navController,
                            bookListPopup = bookListPopup,
                            coroutineScope = coroutineScope,
                            scope = scope,
                            reuestAlarmPermission = reuestAlarmPermission,
                            pagerState = pagerState,
                            oldtestmentbooklazycolumn = oldtestmentbooklazycolumn,
                            newtestmentbooklazycolumn = newtestmentbooklazycolumn
                        )
                    )
                    .padding(top = 20.dp, bottom = 20.dp)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // painterResource is composable, so it has to be called inside this content block
                // rather than when the click object is built.
                val bitmap = painterResource(iconsSettingmenusScreen[index].img)
                // The icon's side length comes from utils.settingIcons, applied in dp.
                Image(painter = bitmap, "painters",
                    modifier = Modifier
                        .size(utils.settingIcons.dp)
                )


                // fillMaxWidth on this inner column together with TextAlign.Center keeps the label
                // centred across the whole cell, even if the text wraps.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reading darkmode.value during composition means a change to it redraws the
                    // label in the new colour. Font size 14 goes through getNonScaledSp rather
                    // than a plain sp value.
                    Text(
                        text = iconsSettingmenusScreen[index].name,
                        modifier = Modifier.fillMaxWidth(),
                        color = if (darkmode.value) Color.White else Color.Black,
                        fontSize = 14.getNonScaledSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                }

            }
        }
    }
}
