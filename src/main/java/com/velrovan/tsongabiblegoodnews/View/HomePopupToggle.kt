/*
 * Toggles popUp_state: zero becomes utils.heightforcircleshapeforcolor, and any nonzero value
 * becomes zero.
 */
package com.velrovan.tsongabiblegoodnews.view

object HomePopupToggle : () -> Unit {
    override fun invoke() {
        if (popUp_state.value == 0) popUp_state.value = utils.heightforcircleshapeforcolor
        else popUp_state.value = 0
    }
}
