/*
 * Wraps caller-supplied lazy content in a Box whose nested-scroll connection chooses an item to
 * snap to and scrolls there. The remembered PagerSnapState and LazyListState feed the connection,
 * and the same list state is handed to the content so its list and the snap scroll share it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun rememberPagerSnapState(): PagerSnapState {
    return remember { PagerSnapState() }
}

@Composable
fun ComposePagerSnapHelper(width: Dp,
                           context: @Composable (LazyListState) -> Unit
){
    val pagerSnapState = rememberPagerSnapState()
    val lazyScrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Converts the item width to whole pixels so the half-width threshold below is in pixels.
    val widthPx = LocalDensity.current.run { width.roundToPx() }
    // Rebuilt when either state or the pixel width changes.
    val nestedScrollConnection = remember(pagerSnapState, lazyScrollState, widthPx) {
        PagerSnapNestedScrollConnection(pagerSnapState, lazyScrollState) {

            val pos = pagerSnapState.firstVisibleItemIndex.value
            // Snap to the next item once it has been scrolled past half of its width
            val finalPosition = if (abs(pagerSnapState.offsetInfo.value) > widthPx / 2) {
                // Example: widthPx 600 gives a threshold of 300, so an offset of -301 at index 4
                // targets 5, while 300 stays at 4.
                pos + 1
            } else {
                pos
            }
            // Launched in the remembered scope, so the callback returns without waiting for the
            // scroll.
            coroutineScope.launch {
                pagerSnapState.scrollItemToSnapPosition(lazyScrollState, finalPosition)
            }
        }
    }
    Box(modifier = Modifier.nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {
        // The content must attach this LazyListState to its list, or the snap scroll moves nothing
        // visible.
        context(lazyScrollState)
    }
}
