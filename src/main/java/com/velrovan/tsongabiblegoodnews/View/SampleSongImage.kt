/*
 * Shows a poster image that Coil loads from a URL in songimageposter, cropped to fill its bounds.
 * A bundled placeholder drawable is shown both while the image loads and when loading fails.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

internal class SampleSongImage(
    private val mainActivity: MainActivity,
    private val index: Int,
    private val index1: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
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
    }
}
