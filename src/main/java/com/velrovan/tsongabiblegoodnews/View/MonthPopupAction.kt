/*
 * Object action that sets popup2 to "MonthOn" and raises the popup flag.
 */
package com.velrovan.tsongabiblegoodnews.view

object MonthPopupAction : () -> Unit { override fun invoke() { popup2.value = "MonthOn"; popup.value = true } }
