package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver

// Opens the highlight alert for the selected verse (book, chapter, verse)
class HighLightedSetAlertAction(
    private val liveverseColor: List<versecolorSaver>,
    private val index: Int
) : () -> Unit {
    /**
     * Throws if index is outside liveverseColor; the three values are stored as held, with no
     * offset.
     */
    override fun invoke() {
        commonpopupvariable.value = utils.highLighAlert
        mylibrary_booknum = liveverseColor[index].booknum
        mylibrary_chapternum = liveverseColor[index].chapternum
        mylibrary_versenum = liveverseColor[index].versenum
    }
}
