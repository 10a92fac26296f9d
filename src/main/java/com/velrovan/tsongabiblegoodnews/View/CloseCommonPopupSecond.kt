/*
 * Calling this function object closes the common popup by storing the shared close value.
 */
package com.velrovan.tsongabiblegoodnews.view

/**
 * Closes the common popup dialog.
 */
internal object CloseCommonPopupSecond : () -> Unit {
    override fun invoke() {
        closePopup()
    }

    private fun closePopup() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
