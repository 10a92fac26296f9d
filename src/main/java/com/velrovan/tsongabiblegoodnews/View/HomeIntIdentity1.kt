/*
 * Identity function on Int that returns its argument unchanged.
 */
package com.velrovan.tsongabiblegoodnews.view

object HomeIntIdentity1 : (Int) -> Int {
    override fun invoke(x: Int): Int = x
}
