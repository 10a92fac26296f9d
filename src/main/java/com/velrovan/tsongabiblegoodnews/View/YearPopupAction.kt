/*
 * Object action that sets popup2 to "YearOn" and raises the popup flag.
 */
package com.velrovan.tsongabiblegoodnews.view

object YearPopupAction : () -> Unit { override fun invoke() { popup2.value = "YearOn"; popup.value = true } }
