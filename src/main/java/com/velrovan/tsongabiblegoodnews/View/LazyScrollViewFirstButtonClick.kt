package com.velrovan.tsongabiblegoodnews.view

// Dismiss button of the "marked as read" popup.
object LazyScrollViewFirstButtonClick : () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
