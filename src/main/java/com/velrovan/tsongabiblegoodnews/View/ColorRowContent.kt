/*
 * Fills a lazy row with one ColorItem per entry of the shared colour set, giving each its position
 * and the shared selection state so every swatch toggles the same selection.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class ColorRowContent(
    private val colorset: Ref.ObjectRef<Set<String>>,
    private val colorclicked: MutableState<String>
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyRow: androidx.compose.foundation.lazy.LazyListScope) {
        lazyRow.items(colorset.element.size) { index ->
            ColorItem(
                colorset,
                index,
                colorclicked
            )
        }
    }
}
