/*
 * Draws the image at getindexForQuotes from the list with Coil, stretched to fill its bounds. It
 * draws nothing when the list is empty.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model

@Composable
fun SingleImageContent(urlwithad: () -> ArrayList<nativead_model>) {
    if (!urlwithad().isNullOrEmpty()) {
        val list = urlwithad()
        // An index past the end falls back to 0: with 2 items and an index of 5, item 0 is shown.
        SubcomposeAsyncImage(
            model = list[if (list.size > getindexForQuotes) getindexForQuotes else 0].image_url,
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        ) {
            SubcomposeAsyncImageContent()
        }
    }
}
