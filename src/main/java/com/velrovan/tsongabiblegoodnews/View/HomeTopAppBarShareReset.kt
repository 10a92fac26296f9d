/*
 * When invoked, sets sharebottomimages to true and resets verseindex to 0.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object HomeTopAppBarShareReset : () -> Unit {
    override fun invoke() {
        sharebottomimages.value = true
        verseindex = 0
    }
}
