package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import kotlinx.coroutines.CoroutineScope

// Chapter popup of the menu screen: a chapter closes the popup and the books sheet and opens it.
@Composable
fun menuscreenChapterPopupContent(
    marker_Model: mark_viewModel,
    mainActivity: MainActivity,
    coroutineScope: CoroutineScope,
    menuscreen_to_home_loader: MutableState<Boolean>,
    navController: NavController
) {
    menuChapterGrid(mainActivity, marker_Model) { chapter ->
        commonpopupvariable.value = utils.closeCommonPopup
        menuScreenBooks.targetState = false
        openMenuChapter(mainActivity, navController, chapter, menuscreen_to_home_loader)
    }
}

// Label of the chapter popup's button, which brings the books sheet back.
@Composable
fun RowScope.menuscreenChapterPopupButtonContent(mainActivity: MainActivity) {
    with(ChangeBookLabel(mainActivity)) { invoke() }
}
