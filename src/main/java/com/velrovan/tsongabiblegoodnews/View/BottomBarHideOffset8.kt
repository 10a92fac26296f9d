/*
 * Produces a constant IntOffset (x 0, y -20 pixels); the Density argument has no effect on it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private  object BottomBarHideOffset8: Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset {
        with(it) {
            return IntOffset(0, -20)
        }    }
}
