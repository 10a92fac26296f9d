/*
 * Fills one lazy-list row with browse cards, each drawn by a new BrowseAllItemLambda for this row.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.lazy.LazyListScope

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils

internal class BrowseAllRowLambda(
    val mainActivity: MainActivity,
    val rowIndex: Int
) {
    operator fun LazyListScope.invoke() {
        // Tablets get four columns and phones two; the phone count matches the factor 2 in the
        // item index formula.
        val count = if ( utils.isTabDevice(mainActivity)) 4
        else 2
        this.items(count = count,
            itemContent = { colIndex ->
                with(BrowseAllItemLambda( mainActivity, rowIndex)) { invoke(colIndex) }
            }
        )
    }
}
