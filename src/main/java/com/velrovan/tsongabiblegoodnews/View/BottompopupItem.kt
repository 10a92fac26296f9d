/*
 * Builds a BottomPopupItemContent from the shared listofbottompopup and the caller's models, then
 * renders entry i through it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel

// Item i of the selected verse's action row.
@Composable
internal fun LazyItemScope.BottompopupItem(
    mainActivity: MainActivity,
    darkmode: Boolean,
    `$dirty`: Int,
    vm: BibleViewModel,
    bookmarkObj: Bookmark_viewModel,
    navController: NavController,
    i: Int
) {
    // A fresh object is built on every recomposition; with makes it the receiver for ItemContent.
    with(BottomPopupItemContent(listofbottompopup, mainActivity, darkmode, vm, bookmarkObj, navController)) {
        ItemContent(i)
    }
}
