/*
 * Callback that only ever sets the given visibility state to false.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

internal class HideVisibleAction(
  private val visible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    visible.value = false;
  }
}
