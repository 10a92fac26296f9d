/*
 * A second function object that also returns its index unchanged: 0 gives 0 and 7 gives 7.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object BookshowpopsheetIdentity2 : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
