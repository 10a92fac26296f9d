/*
 * Lays children out in rows. Each child is measured against the max width alone, then the rows are
 * filled greedily from left to right and placed top to bottom.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// FlowLayout's policy: children left to right, a new row whenever the next one does not fit.
val flowLayoutPolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(Constraints(maxWidth = constraints.maxWidth)) }
    // Starting with one empty row keeps rows.last() valid.
    val rows = mutableListOf(mutableListOf<Placeable>())
    var rowWidth = 0
    placeables.forEach { placeable ->
        if (rowWidth + placeable.width > constraints.maxWidth && rows.last().isNotEmpty()) {
            rows.add(mutableListOf())
            rowWidth = 0
        }
        rows.last().add(placeable)
        rowWidth += placeable.width
    }
    // With an unbounded width, the layout takes the widest row's summed width.
    val width = if (constraints.hasBoundedWidth) constraints.maxWidth else rows.maxOf { row -> row.sumOf { it.width } }
    // Each row is as tall as its tallest child, and the sum of the rows is clamped to the
    // constraints.
    val height = rows.sumOf { row -> row.maxOfOrNull { it.height } ?: 0 }.coerceIn(constraints.minHeight, constraints.maxHeight)
    layout(width, height) {
        var y = 0
        rows.forEach { row ->
            var x = 0
            row.forEach { placeable ->
                placeable.placeRelative(x, y)
                x += placeable.width
            }
            // The next row starts below the tallest child of this one.
            y += row.maxOfOrNull { it.height } ?: 0
        }
    }
}
