package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Poster image for one song; index and index1 together pick the songimageposter entry.
 */
internal class SampleSongImage(
    private val mainActivity: MainActivity,
    private val index: Int,
    private val index1: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the changed flags show no new input and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    536845192,
                    changed,
                    -1,
                    "com.velrovan.tsongabiblegoodnews.View.sample.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (songsearchScreen.kt:3566)"
                )
            }
            // On a tablet the entry is index; otherwise it is index1 * 2 + index. For example,
            // index1 = 3 and index = 1 give entry 7. The result must lie within songimageposter.
            // The placeholder shows while loading and also after a failed load.
            Image(
                painter = rememberImagePainter(
                    data = songimageposter[
                        if (utils.isTabDevice(mainActivity)) {
                            index
                        } else index1 + index1 + index

                    ].url,
                    builder = {
                        placeholder(R.drawable.musicplayer_placeholder)
                        error(R.drawable.musicplayer_placeholder)
                    }
                ),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
