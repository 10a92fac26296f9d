/*
 * An empty callback for slots that need a () -> Unit but no action.
 */
package com.velrovan.tsongabiblegoodnews.view

object DailyNotificationCallNoOp:()->Unit  {
    override fun invoke() {
    }

}
