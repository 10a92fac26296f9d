/*
 * Identity function on Int that returns its argument unchanged, so 5 gives 5.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object VerseOfTheDayIdentityOne : (Int) -> Int {
    override operator fun invoke(p1: Int): Int = p1
}
