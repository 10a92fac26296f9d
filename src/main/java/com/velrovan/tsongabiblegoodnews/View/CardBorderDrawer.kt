/*
 * Draw callback that strokes a white rectangle over the whole canvas; with drawRoundRect's default
 * arguments the corner radius is zero.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CardBorderDrawer(
    private val stroke: Stroke
) : (DrawScope) -> Unit {
    override operator fun invoke(canvas: DrawScope) {
        canvas.drawRoundRect(color = Color.White, style = stroke)
    }
}
