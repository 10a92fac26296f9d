package com.velrovan.tsongabiblegoodnews.view

/**
 * Also returns its argument unchanged; a distinct singleton from HomeIntIdentity1.
 */
object HomeIntIdentity2 : (Int) -> Int {
    override fun invoke(x: Int): Int = x
}
