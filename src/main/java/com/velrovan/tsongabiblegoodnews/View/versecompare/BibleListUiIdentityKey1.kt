/*
 * Maps each Int index to itself, so the index serves as its own key.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

object BibleListUiIdentityKey1 : (Int) -> Int {
    override fun invoke(p1: Int): Int  = p1
}
