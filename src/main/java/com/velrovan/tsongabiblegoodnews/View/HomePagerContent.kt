/*
 * Fills one page of a two-page Testament pager. The caller builds HomePagerContent with the view
 * models, activity, coroutine scope and list states, then calls invoke for each page. Page 0 lists
 * Old Testament books through oldTestamentBookList. Every other page shows readName entries from
 * index 39 onward as cards. Each page scrolls with its own LazyListState, supplied from outside.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerScope
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Everything here comes from the constructor, so the list states and view models are shared with
 * whoever built this instance.
 */
internal class HomePagerContent(val oldTestamentListState: LazyListState, val vm: BibleViewModel,val mainActivity: MainActivity , val verseModel:verse_viewModel,val scope:CoroutineScope, val pagerStateForLazyColumn:LazyListState, val statusBarColor:Int, val marker:mark_viewModel,val newTestamentListState:LazyListState) {
    @Composable
    operator fun invoke(pagerscope: PagerScope, page: Int) {
        // Any page other than 0, including negative values or values above 1, falls through to the
        // New Testament list.
        if (page == 0) {
            Column(modifier = Modifier.background(Color.LightGray),
                verticalArrangement = Arrangement.Top

            ) {
                // The item content comes from oldTestamentBookList, which receives
                // pagerStateForLazyColumn, while the column scrolls with oldTestamentListState.
                LazyColumn(content = oldTestamentBookList(vm, mainActivity, verseModel, scope, pagerStateForLazyColumn, statusBarColor, marker), state = oldTestamentListState)

            }
        } else {

            Column(modifier = Modifier.background(Color.LightGray),
                verticalArrangement = Arrangement.Top) {
                LazyColumn(state = newTestamentListState) {
                // A slot is created for every readName entry, so indices 0 to 38 exist in the list
                // but emit nothing.
                items(readName.size) { index ->
                    // The first 39 entries are Old Testament books
                    if (index >= 39) {
                        // The card gets a fixed highlight color when this entry's title matches
                        // the book found from the number saved under booknum_key. Otherwise it is
                        // white when darkmode is off and black when it is on.
                        Card(modifier = Modifier.padding(7.dp),
                            shape = RoundedCornerShape(10.dp),
                            backgroundColor = if (vm.getBookname(utils.sharedHelper.getInt(mainActivity, utils.booknum_key)) == readName[index].title) Color(android.graphics.Color.parseColor("#FFEAEF")) else if(!darkmode.value){Color.White  }else{Color.Black}
                        ) {
                            // Passes the raw readName index as it, not an offset from 39.
                            NewtestamentBookCardContent(vm = vm,it = index,mainActivity = mainActivity , statusBarColor = statusBarColor , marker = marker)

                        }
                    }
                }
            }
            }
        }
    }

}
