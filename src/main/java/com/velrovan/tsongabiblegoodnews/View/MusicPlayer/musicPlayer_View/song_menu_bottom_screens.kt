/*
 * Holds a reassignable composable that shows the image at tempSongImage's current value. The image
 * is loaded asynchronously through Coil and cropped to fill its bounds.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.tsongabiblegoodnews.R

var songMenuImageTempScreen: @Composable () -> Unit =
    {
        val song = tempSongImage
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(song.value)
                .apply {
                    // The same placeholder drawable is used while the image loads and when the
                    // request fails, so a pending load and a failed one look alike.
                    placeholder(R.drawable.musicplayer_placeholder)
                    error(R.drawable.musicplayer_placeholder)
                }.build()
        )

        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop)
    }
