package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.R

// One action of the selected verse's popup: its icon (which BottomPopupItemContent dispatches on)
// and its label.
data class bottompopup(val icon: Int, val title: Int)

val listofbottompopup = listOf(
    bottompopup(R.drawable.share, R.string.label_share),
    bottompopup(R.drawable.copy, R.string.label_copy),
    bottompopup(R.drawable.bookmark, R.string.bookmark),
    bottompopup(R.drawable.note, R.string.note),
    bottompopup(R.drawable.photo_filter_24, R.string.label_verse_editor),
    bottompopup(R.drawable.verse_compare, R.string.versecompare)
)
