/*
 * Hides the alarm-disable popup by clearing the shared alarmdisbalepopup flag.
 */
package com.velrovan.tsongabiblegoodnews.view

object AlarmPopupDismiss:()->Unit {
    override fun invoke() {
        alarmdisbalepopup.value=false
    }

}
