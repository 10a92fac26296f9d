/*
 * Strokes a white outline over the full draw area with the given stroke, as a DrawScope receiver
 * lambda. No corner radius is passed, so the library default applies.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class RoundRectStrokeDraw(
    val stroke: Stroke
): DrawScope.() -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawRoundRect(
            color = Color.White,
            style=stroke
        )
    }
}
