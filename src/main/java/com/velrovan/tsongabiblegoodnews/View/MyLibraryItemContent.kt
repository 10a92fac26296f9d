/*
 * Wraps a row of the highlights list as a composable function object. The values given at
 * construction are passed with the list scope and row index to HighLightedItemContent.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel

// One row of the library's highlights list.
class MyLibraryItemContent(
    val liveverseColor: List<versecolorSaver>,
    val versecondModel: verses_viewModel,
    val fonterFamily: FontFamily,
    val mainActivity: MainActivity,
    val bibleSecondViewModels: BibleSecondViewModel,
    val toast: MutableState<Boolean>,
    val loadIssueHanlderMylibrary: MutableState<Boolean>,
    val navController: NavHostController
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Lets an instance be passed wherever a (LazyItemScope, Int) item lambda is expected; every
     * call forwards to HighLightedItemContent.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        HighLightedItemContent(scope, index, liveverseColor, versecondModel, mainActivity, fonterFamily,
            bibleSecondViewModels, toast, loadIssueHanlderMylibrary, navController)
    }
}
