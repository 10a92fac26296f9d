/*
 * Draws a category card's background by taking the drawable id at the shared counter's current
 * value, stretched to fill the card without keeping its aspect ratio.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Ref

// Background image of the category card at the current counter position.
class CategoryImage(
    private val backgroundCatList: Ref.ObjectRef<List<Int>>,
    private val counter: Ref.IntRef
) {
    @Composable
    operator fun invoke() {
        // The counter is read on each composition, so a later change to it selects a different
        // image; an index past the list's end throws.
        Image(
            painter = painterResource(id = backgroundCatList.element.get(counter.element)),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
    }
}
