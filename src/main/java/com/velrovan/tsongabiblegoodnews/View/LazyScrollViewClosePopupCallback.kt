/*
 * Callback that sets the shared commonpopupvariable state to utils.closeCommonPopup.
 */
package com.velrovan.tsongabiblegoodnews.view

private object LazyScrollViewClosePopupCallback : () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
