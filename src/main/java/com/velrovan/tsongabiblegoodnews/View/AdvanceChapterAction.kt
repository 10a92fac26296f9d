/*
 * Callback that, inside a coroutine launched on the given scope, stores chapernum plus one under
 * utils.chapternum, then scrolls the list to its top, zeroes the toolbar offset and closes the
 * common popup.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdvanceChapterAction(
    private val coroutineScope: CoroutineScope,
    private val mainActivity: MainActivity,
    private val pagerState: LazyListState,
    private val toolbarOffsetHeightPx: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            markusReadRefreshStop = 2
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value + 1)
            // Read back from sharedHelper so chapernum matches the stored value; chapter 3 becomes
            // 4 in both.
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            pagerState.scrollToItem(0)
            toolbarOffsetHeightPx.value = 0
            commonpopupvariable.value = utils.closeCommonPopup
        }
    }

}
