/*
 * Builds share text from a selected verse, stores it in contenttest, then sets
 * customShare.targetState to true.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare

internal class ShareVerseAction(private val item: selectedVerseDetails) : () -> Unit {
    override fun invoke() {
        // Adds one to chapternum and versenum, so 2 and 15 appear as "3:16".
        val clipboardContent = item.versecontent + " \n\n -" + item.bookname + " " + (item.chapternum + 1) + ":" + (item.versenum + 1) + " \n"
        contenttest = clipboardContent
        customShare.targetState = true
    }
}
