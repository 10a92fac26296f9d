package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import kotlinx.coroutines.CoroutineScope

// Chapter popup of the hamburger menu: a chapter closes the popup and the book sheet and opens it.
@Composable
fun menuscreenHomeChapterPopupContent(
    counter: MutableState<Boolean>,
    marker: mark_viewModel,
    mainActivity: MainActivity,
    coroutineScope: CoroutineScope,
    menuscreen_to_home_loader: MutableState<Boolean>,
    navController: NavController
) {
    menuChapterGrid(mainActivity, marker) { chapter ->
        counter.value = false
        bookListPopup_MenuScreenHome.targetState = false
        openMenuChapter(mainActivity, navController, chapter, menuscreen_to_home_loader)
    }
}

// Label of the chapter popup's close button.
@Composable
fun RowScope.menuscreenHomeChapterPopupButtonContent(mainActivity: MainActivity) {
    cancelButtonLabel(mainActivity)(this)
}
