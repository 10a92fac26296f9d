/*
 * Resets the shared enable state to -1 when the daily notification prompt is dismissed.
 */
package com.velrovan.tsongabiblegoodnews.view

object DailyNotificationCallResetEnable:()->Unit {
    override fun invoke() {
        enable.value=-1
    }

}
