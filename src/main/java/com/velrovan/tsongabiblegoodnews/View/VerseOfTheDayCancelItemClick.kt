/*
 * Click handler that hides the verse-of-the-day sheet by clearing verseofthedaybottomsheet.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object VerseOfTheDayCancelItemClick : () -> Unit {
    override operator fun invoke() {
        verseofthedaybottomsheet.value = false
    }
}
