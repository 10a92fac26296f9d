/*
 * Records the book at readName[index] in shared top-level selection variables and sets counter
 * true.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

class BookSelectClick(
    private val vm: BibleViewModel,
    private val index: Int
) {
    operator fun invoke() {
        bookTitle = vm.getBookname(readName[index].book_num)
        counter.value = true
        chaptercount = readName[index].chapter_count
        tempbooknumber = readName[index].book_num
    }
}
