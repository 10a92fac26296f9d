/*
 * Turns a list of books into lazy-list content: when invoked with a LazyListScope, it registers
 * one item per entry in readName, and the lambda from BookItemContent draws each one using the
 * same view models, activity and navigation controller.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

internal class BookListContent(
    private val readName: List<Book>,
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val navController: NavController,
    private val marker: mark_viewModel,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        // The count is the full list size, so items that BookItemContent hides still get an index.
        lazyListScope.items(
            readName.size,
            itemContent = BookItemContent(vm, readName, mainActivity, navController, marker),
        )
    }
}
