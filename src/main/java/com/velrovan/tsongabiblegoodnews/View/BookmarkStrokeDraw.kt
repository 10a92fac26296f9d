/*
 * Draw callback that outlines the whole draw area in white with the supplied stroke; no
 * cornerRadius is given, so the corners stay square.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class BookmarkStrokeDraw(
    private val stroke: Stroke,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawWithCache: DrawScope) {
        drawWithCache.drawRoundRect(
            color = Color.White,
            style = stroke
        )
    }
}
