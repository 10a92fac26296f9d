/*
 * Stores the chosen book's index, title and chapter count in shared state, then sets counter to
 * true.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book

internal class BookSelectAction(
    private val index: Int,
    private val readName: List<Book>,
) : Function0<Unit> {
    override fun invoke() {
        booknumber = index
        booktitle_toalerttop = readName[index].title
        no_of_chapter = readName[index].chapter_count

        counter.value = true
    }
}
