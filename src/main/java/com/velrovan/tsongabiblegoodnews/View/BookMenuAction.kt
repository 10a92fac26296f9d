/*
 * Stores a book's index, title and chapter count in shared top-level variables, then sets
 * counter.value to true once those values are already in place.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book

internal class BookMenuAction(
    private val index: Int,
    private val readName: List<Book>,
) : Function0<Unit> {
    override operator fun invoke() {
        booknumber = index
        booktitle_toalerttop = readName[index].title
        no_of_chapter = readName[index].chapter_count
        counter.value = true
    }
}
