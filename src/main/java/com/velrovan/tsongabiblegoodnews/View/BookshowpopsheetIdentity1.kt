/*
 * Function object that returns its index argument unchanged, so 3 maps to 3.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object BookshowpopsheetIdentity1 : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
