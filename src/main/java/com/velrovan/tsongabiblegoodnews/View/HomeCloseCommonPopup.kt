/*
 * Invoked with no arguments, it writes utils.closeCommonPopup into the shared commonpopupvariable
 * state.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object HomeCloseCommonPopup : Function0<Unit> {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
