/*
 * Draw callback identical to the bookmark one: it outlines the whole draw area in white with the
 * given stroke, with square corners because no radius is passed.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class NoteStrokeDraw(
    private val stroke: Stroke,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawWithCache: DrawScope) {
        drawWithCache.drawRoundRect(
            color = Color.White,
            style = stroke
        )
    }
}
