/*
 * Records the tapped quote in selectedIndex, then opens the download popup.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

internal class TextquoteseditorUIDownloadAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        selectedIndex = index
        downloadpopup.value = true
    }
}
