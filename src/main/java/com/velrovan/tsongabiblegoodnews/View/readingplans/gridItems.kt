/*
 * Builds a grid out of LazyListScope: one lazy item per row, each row holding nColumns cells of
 * equal weight. itemContent receives the absolute cell index.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Lays count cells out in rows of nColumns inside a LazyColumn; the last row is padded with spacers.
fun LazyListScope.gridItems(count: Int, nColumns: Int, itemContent: @Composable BoxScope.(Int) -> Unit) {
    // This is ceiling division, and nColumns must be above 0. Example: count 5 with nColumns 2
    // gives 1 + 4 / 2 = 3 rows, while count 0 gives no rows.
    val rows = if (count == 0) 0 else 1 + (count - 1) / nColumns
    items(rows) { rowIndex ->
        Row {
            for (columnIndex in 0 until nColumns) {
                // Example: with 2 columns, row 2 and column 1 give cell 2 * 2 + 1 = 5.
                val itemIndex = rowIndex * nColumns + columnIndex
                if (itemIndex < count) {
                    // propagateMinConstraints makes the cell content at least as large as the
                    // weighted cell.
                    Box(modifier = Modifier.weight(1f, fill = true), propagateMinConstraints = true) {
                        itemContent(this, itemIndex)
                    }
                } else {
                    // The spacer takes an empty slot's weight, so cells in a short last row keep
                    // the same width as cells above.
                    Spacer(Modifier.weight(1f, fill = true))
                }
            }
        }
    }
}
