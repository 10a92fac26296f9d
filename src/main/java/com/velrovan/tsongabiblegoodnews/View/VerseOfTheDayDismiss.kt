/*
 * Dismiss callback that hides the verse-of-the-day sheet by clearing verseofthedaybottomsheet.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object VerseOfTheDayDismiss : () -> Unit {
    override operator fun invoke() {
        verseofthedaybottomsheet.value = false
    }
}
