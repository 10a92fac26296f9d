/*
 * Lazy-list content for the bookmarks list: it emits one row per Bookmarks entry, and each row is
 * drawn by VerseItemContent built from the same list, colours, view models and shared state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

class VerseItemsContent(
    private val readAllverser: List<Bookmarks>,
    private val colosList: List<Color>,
    private val versecondModel: verses_viewModel,
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val toast: MutableState<Boolean>,
    private val LoadIssueHanlder_mylibrary: MutableState<Boolean>,
    private val fonterFamily: FontFamily,
    private val BibleSecondViewModels: BibleSecondViewModel,
) : LazyListScope.() -> Unit {
    override operator fun invoke(lazyColumn: LazyListScope) {
        // A single VerseItemContent instance serves every row; the list calls it with each index
        // from 0 to readAllverser.size - 1, so its lookups stay inside the list.
        lazyColumn.items(
            count = readAllverser.size,
            itemContent = VerseItemContent(colosList,readAllverser,versecondModel,mainActivity,navController,toast,LoadIssueHanlder_mylibrary,fonterFamily,BibleSecondViewModels)
        )
    }
}
