/*
 * Click handler that does nothing, for buttons that still need a callback.
 */
package com.velrovan.tsongabiblegoodnews.view

object EmptyClick : () -> Unit  {
    override fun invoke() {

    }
}
