/*
 * An empty callback for the enable/disable notification popup.
 */
package com.velrovan.tsongabiblegoodnews.view

object EnableDisbaleNotificationPopupNoOp : () -> Unit {
    override fun invoke() {
    }
}
