/*
 * Renders one page of a book picker inside an accompanist pager, with the content chosen by the
 * page index. The first page hands its list content to themesixhomeScreenFirstItems. Any other
 * page lists book cards from readName and highlights the book whose name matches the currently
 * selected book number.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerScope
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

/**
 * Holds the book list, view models and navigation once so that every page call reuses them, and
 * invoke lets an instance be called directly with a pager scope and page index.
 */
class BookShowPopSheetPagerPage(
    private val readName: List<Book>,
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val navController: NavController,
    private val marker: mark_viewModel
) {

    @Composable
    operator fun invoke(scope: PagerScope, i: Int) {
        // Only index 0 gets the first-items layout, and every other index, such as 1 or 2, renders
        // the same filtered book list.
        if (i == 0) {
            Column(modifier = Modifier.background(color = Color.LightGray)) {
                LazyColumn{
                    themesixhomeScreenFirstItems(readName, vm, mainActivity, navController, marker)
                }
            }
        } else {
            Column(modifier = Modifier.background(color = Color.LightGray)) {
                // Vertical scroll
                LazyColumn() {
                    // A slot is created for every book, but indices below 39 emit no content.
                    items(readName.size) {
                        // Only books from index 39 onward are shown on this page
                        if (it >= 39 ) {
                            // Green marks the book whose title equals the name for utils.booknum,
                            // and otherwise the stored dark flag picks black, else white.
                            Card(
                                modifier = Modifier.padding(7.dp),
                                shape = RoundedCornerShape(10.dp),
                                backgroundColor = if (vm.getBookname(utils.booknum.value) == readName[it].title) Color.Green else if (utils.sharedHelper.getBoolean(mainActivity,utils.dark)) Color.Black else Color.White
                            ) {
                                BookItemContent(it, readName, mainActivity, marker, vm)

                            }
                        }
                    }
                }
            }
        }
    }
}
