/*
 * Stateless callback that sets the shared popup state to utils.closeCommonPopup.
 */
package com.velrovan.tsongabiblegoodnews.view

object ClosePopupAction : () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
