/*
 * Shows the wallpaper at the shared getindexForWallpaper, loading its image_url with Coil and
 * stretching it to fill its bounds. Nothing is drawn when the list is empty or the index is past
 * its end.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model

internal class WallpaperPageImage(
    private val urlwithad: ArrayList<nativead_model>
) {
    @Composable
    operator fun invoke() {
        if (urlwithad.isNotEmpty()) {
            if (urlwithad.size > getindexForWallpaper) {
                SubcomposeAsyncImage(
                    model = urlwithad[if (urlwithad.size > getindexForWallpaper) getindexForWallpaper else 0].image_url,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                ) {
                    // The spinner shows only while loading; success, error and empty states all go
                    // to SubcomposeAsyncImageContent.
                    if (painter.state is AsyncImagePainter.State.Loading) {
                        CircularProgressIndicator()
                    } else {
                        SubcomposeAsyncImageContent()
                    }
                }
            }
        }
    }
}
