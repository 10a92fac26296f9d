/*
 * A () -> Unit callback that sets commonpopupvariable.value to utils.closeCommonPopup when
 * invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

object CloseCommonPopup : () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
