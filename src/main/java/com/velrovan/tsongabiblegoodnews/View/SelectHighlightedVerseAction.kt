/*
 * Tap on a highlighted verse in the library: opens the highlight alert popup and records that
 * verse's book, chapter and verse number.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver

//Action to declare the highlighted verse and to provide booknum internally
internal class SelectHighlightedVerseAction(private val liveverseColor: List<versecolorSaver>,
                                private val index: Int
) : () -> Unit {
    /**
     * index must lie within liveverseColor.
     */
    override fun invoke() {
        commonpopupvariable.value = utils.highLighAlert
        mylibrary_booknum = liveverseColor[index].booknum
        mylibrary_chapternum = liveverseColor[index].chapternum
        mylibrary_versenum = liveverseColor[index].versenum

    }
}
