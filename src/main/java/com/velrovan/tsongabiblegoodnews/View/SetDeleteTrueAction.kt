/*
 * Action object that raises the delete flag on each invoke.
 */
package com.velrovan.tsongabiblegoodnews.view

object SetDeleteTrueAction : () -> Unit { override fun invoke() { delete.value = true } }
