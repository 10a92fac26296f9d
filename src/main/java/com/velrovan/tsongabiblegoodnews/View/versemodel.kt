/*
 * Immutable verse record whose generated equality and copy cover all five fields, id included.
 */
package com.velrovan.tsongabiblegoodnews.view

data class versemodel(
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int,
    val content: String,
    val id: Int)
