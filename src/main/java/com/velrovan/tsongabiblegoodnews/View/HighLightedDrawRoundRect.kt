/*
 * Draws a white rounded-rectangle outline over the whole draw area with the given stroke, for use
 * as a draw lambda.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class HighLightedDrawRoundRect(
    private val stroke: Stroke
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            Color.White,
            style = stroke
        )
    }
}
