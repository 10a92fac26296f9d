/*
 * Cancel action for the highlight deletion dialog; it resets the shared popup state.
 */
package com.velrovan.tsongabiblegoodnews.view

/**
 * Closes the common popup.
 */
internal object DeleteNoteClosePopup: Function0<Unit> {

    override operator fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
