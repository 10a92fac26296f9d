/*
 * Callback that flips the given visibility state between true and false each call.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class ToggleVisibleAction(
  private val visible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    visible.value = !visible.value;
  }
}
