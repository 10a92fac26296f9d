/*
 * Supplies the content for each page of a book pager. Page zero gives its LazyColumn scope to
 * BookListContent, while every other page builds its own list of cards from the same readName
 * list. The class keeps the book list, view model, activity, navigation controller and marker view
 * model, and passes them on unchanged to BookListContent or BookRowContent. Each card's background
 * colour is worked out at composition time from the view model and from shared preferences.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel

/**
 * An instance is called like a function with a PagerScope and a page index, and it draws that page
 * from the dependencies held here.
 */
class BookPagerContent(private val readName: List<Book>, private val vm: BibleViewModel, private val mainActivity: MainActivity, private val navController: NavController, private val marker: mark_viewModel) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Only index 0 takes the first branch, and any other index, negative ones included, shows
        // the card list.
        when (page) {
            0 ->
                Column(
                    modifier = Modifier.background(Color.LightGray),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumn {
                        // BookListContent adds its items directly into this LazyColumn's scope.
                        BookListContent(
                            readName = readName,
                            vm = vm,
                            mainActivity = mainActivity,
                            navController = navController,
                            marker = marker
                        )(this)
                    }
                }

            else ->
                Column(
                    modifier = Modifier.background(Color.LightGray),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumn {
                        // One slot is made for each book, but slots below index 39 produce no
                        // content. With 66 books, only indices 39 to 65 draw cards, which gives 27
                        // cards, and with 39 or fewer books the page stays empty.
                        items(count = readName.size,
                            itemContent = {
                                // this page only shows the books from index 39 onward
                                if (it >= 39) Card(
                                    modifier = Modifier
                                        .padding(7.dp),
                                    shape = RoundedCornerShape(10.dp),
                                    backgroundColor = when (vm.getBookname(utils.booknum.value.toInt()) == readName.get(
                                        it
                                    ).title) {
                                        // A card turns green when its title matches the name that
                                        // vm.getBookname returns for utils.booknum, converted with
                                        // toInt.
                                        true -> Color.Green
                                        // If the titles don't match, the boolean stored under
                                        // utils.dark, read through sharedHelper with mainActivity,
                                        // makes the card black when true and white when false.
                                        false -> when (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                                            true -> Color.Black
                                            false -> Color.White
                                        }
                                    }
                                ) {
                                    // The row is built for this card's index and then called at
                                    // once, so it draws inside the card.
                                    BookRowContent(
                                        index = it,
                                        readName = readName,
                                        mainActivity = mainActivity,
                                        navController = navController,
                                        marker = marker,
                                        vm = vm
                                    )()
                                }
                            }
                        )
                    }
                }
        }
    }
}
