/*
 * Closes the shared popup by assigning utils.closeCommonPopup to commonpopupvariable.
 */
package com.velrovan.tsongabiblegoodnews.view

object MenuScreenClosePopupAction : () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup;
    }
}
