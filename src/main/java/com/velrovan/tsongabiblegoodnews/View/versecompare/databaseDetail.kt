package com.velrovan.tsongabiblegoodnews.view.versecompare

import java.io.File

// A Bible chosen for the comparison: its downloaded database and password, and the verse compared
// (0-based book, chapter and verse).
data class databaseDetail(
    val filelocation: File,
    val password: String,
    val booknum: Int,
    val chapternum: Int,
    val versenum: Int,
    val biblename: String,
    val categoryid: String
)
