package com.velrovan.tsongabiblegoodnews.view.versecompare

// The compared verse as one chosen Bible gives it; chapter and verse are 0-based.
data class selectedVerseDetails(
    val biblename: String,
    val versecontent: String,
    val bookname: String,
    val chapternum: Int,
    val versenum: Int
)
