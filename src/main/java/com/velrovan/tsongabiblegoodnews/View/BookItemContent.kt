/*
 * Returns the item lambda for a lazy list of books: for each index it either draws nothing or a
 * padded, rounded Card whose row content comes from BookRowContent. The card's background marks
 * the current book and otherwise follows the stored dark setting.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

internal fun BookItemContent(
    vm: BibleViewModel,
    readName: List<Book>,
    mainActivity: MainActivity,
    navController: NavController,
    marker: mark_viewModel,
): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        // Books from index 39 on are only shown for APPTYPE 2 or when designSixOldTestamentIsEnable is 1
        if (!(utils.APPTYPE != 2 && utils.designSixOldTestamentIsEnable != 1 && index >= 39)) {
            Card(
                modifier = androidx.compose.ui.Modifier.padding(7.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor =
                    if (vm.getBookname(utils.booknum.value) == readName[index].title) {
                        Color.Green
                    } else if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                        Color.Black
                    } else {
                        Color.White
                    },
                content = BookRowContent(index, readName, mainActivity, navController, marker, vm),
            )
        }
    }
