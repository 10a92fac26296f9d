/*
 * Adapts one menu grid cell to MenuItemsContent, which takes the coroutine scope, the two flags
 * and the sheet state wrapped in ObjectRef holders.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Cell index of the menu grid (MenuItemsContent) over the menu's states.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LazyGridItemScope.menuscreenItem(
    index: Int,
    navController: NavController,
    mainActivity: MainActivity,
    coroutineScope: CoroutineScope,
    menuscreen_to_home_loader: MutableState<Boolean>,
    rate_us: MutableState<Boolean>,
    pagerState: PagerState,
    modalBottomSheetState: ModalBottomSheetState
) {
    // MenuItemsContent returns a cell function, which is called at once with this item scope and
    // the index; a new set of holders is made on every composition of the cell.
    MenuItemsContent(
        navController, mainActivity,
        Ref.ObjectRef<CoroutineScope>().apply { element = coroutineScope },
        Ref.ObjectRef<MutableState<Boolean>>().apply { element = menuscreen_to_home_loader },
        Ref.ObjectRef<MutableState<Boolean>>().apply { element = rate_us },
        pagerState,
        Ref.ObjectRef<ModalBottomSheetState>().apply { element = modalBottomSheetState }
    )(this, index)
}
