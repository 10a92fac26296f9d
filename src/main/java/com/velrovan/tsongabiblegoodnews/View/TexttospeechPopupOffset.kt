/*
 * Popup offset that ignores density and always returns x 10, y -120 pixels.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal object TexttospeechPopupOffset : Function1<Density, IntOffset> {
  override fun invoke(density: Density): IntOffset = IntOffset(0xa, -0x78)
}
