/*
 * Renders one full-screen, black-backed page of the favourites video pager by taking the video for
 * the given page from allFavVideoList and working out whether that page should play. It passes
 * that decision, the pager's scroll flag and the mute state to FavReelPlayer, with Favvideobottom
 * overlaid along the bottom. Mute lives in the caller's MutableState, so any page given the same
 * state shares one setting.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.math.abs

@OptIn(ExperimentalPagerApi::class)
@Composable
fun FavPageContent(
        pagerState: PagerState,
        page: Int,
        mainActivity: MainActivity,
        isMutedState: MutableState<Boolean>
) {
  Box(
          modifier = Modifier.fillMaxSize().background(Color("#000000".toColorInt())),
          contentAlignment = Alignment.TopStart
  ) {

    // Indexes allFavVideoList directly, so page must lie within its bounds.
    val video = allFavVideoList[page]
    // Only the settled, visible page should play its video.
    val shouldPlay by remember(pagerState) {
      derivedStateOf {
        // For example, an offset of 0.05 plays, while 0.3 mid-swipe does not; derivedStateOf
        // recomposes only when this result flips.
        page == pagerState.currentPage && abs(pagerState.currentPageOffset) < 0.1f
      }
    }

    val isScrolling = pagerState.isScrollInProgress
    val isMuted by isMutedState
    // Remembering the lambda keeps one instance across recompositions until isMutedState changes.
    val onMutedChange = remember(isMutedState) { { muted: Boolean -> isMutedState.value = muted } }

    FavReelPlayer(
            index = page,
            reel = video,
            shouldPlay = shouldPlay,
            isMuted = isMuted,
            onMuted = onMutedChange,
            isScrolling = isScrolling
    )
    Row(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) { Favvideobottom(mainActivity, page) }
  }
}
