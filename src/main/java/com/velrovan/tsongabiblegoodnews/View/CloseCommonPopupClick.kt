/*
 * Click handler that stores utils.closeCommonPopup into the shared commonpopupvariable state.
 */
package com.velrovan.tsongabiblegoodnews.view

object CloseCommonPopupClick: () -> Unit  {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }

}
