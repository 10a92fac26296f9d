package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmTonecategoryEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Works directly as a click callback because it is a () -> Unit. Shared state is set before the
 * pager scrolls.
 */
class AlarmToneCategoryClick(
    private val category: alarmTonecategoryEntity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {

    override fun invoke() {
        // Reset the song list load flag
        onetimecall_api_songList = 0

        //set the category id
        categoryId_AlarmTone = category.category_id

        // Navigate to second page
        scope.launch {
            // animateScrollToPage suspends, so it needs a coroutine. Page index 1 is the second
            // page.
            pagerState.animateScrollToPage(1)
        }
    }
}
