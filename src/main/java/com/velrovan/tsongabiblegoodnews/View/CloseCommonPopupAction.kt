/*
 * Resets the shared popup by assigning utils.closeCommonPopup to commonpopupvariable's value; as a
 * function object, it can be passed wherever a no-argument callback is expected.
 */
package com.velrovan.tsongabiblegoodnews.view

/** Closes the common popup. */
object CloseCommonPopupAction : () -> Unit {
    override fun invoke() {
        val commonPopupState = commonpopupvariable
        commonPopupState.value = utils.closeCommonPopup
    }
}
