/*
 * Fills a lazy list with one row per saved verse color entry. Each row is drawn by
 * MyLibraryItemContent, which receives the same view models, font, activity, navigation controller
 * and state flags.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

/**
 * An instance is a plain LazyListScope lambda, so it can be passed as a lazy column's content
 * block.
 */
class MyLibraryLazyColumnItems(
    val liveverseColor: List<versecolorSaver>,
    val versecondModel: verses_viewModel,
    val fonterFamily: FontFamily,
    val mainActivity: MainActivity,
    val bibleSecondViewModels: BibleSecondViewModel,
    val toast: MutableState<Boolean>,
    val loadIssueHanlderMylibrary: MutableState<Boolean>,
    val navController: NavHostController
): (LazyListScope) -> Unit {
    /**
     * The row count is the list size, so an empty list gives no rows. For each position, a new
     * MyLibraryItemContent is built and invoked at once with the item scope and the index. It is
     * given the whole list, not a single entry.
     */
    override fun invoke(p1: LazyListScope): Unit = p1.items(
        liveverseColor.size,
        itemContent={ MyLibraryItemContent(liveverseColor,
                                        versecondModel,
                                        fonterFamily,
                                        mainActivity,
                                        bibleSecondViewModels,
                                        toast,
                                        loadIssueHanlderMylibrary,
                                        navController)(this, it) }
    )
}
