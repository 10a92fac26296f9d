/*
 * A reusable callback that sets commonpopupvariable to utils.closeCommonPopup through its
 * destructured setter.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object NotesPopupDismissAction : Function0<Unit> {
  override fun invoke() {
    commonpopupvariable.component2().invoke(utils.closeCommonPopup)
  }
}
