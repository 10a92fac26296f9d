/*
 * Draw callback that outlines the whole draw area in white with the given stroke; no corner radius
 * is passed, so corners stay square.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class RoundRectStrokeDraw(private val stroke: Stroke) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawRoundRect(
            color = Color.White, style = stroke
        )
    }
}
