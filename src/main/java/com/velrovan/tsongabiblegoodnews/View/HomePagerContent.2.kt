/*
 * Chooses which testament's book list a pager page renders, inside a light gray column. Both
 * branches pass the same activity, coroutine scope, shared list state, view models, font and
 * colour settings to a builder that returns the LazyColumn content. Only the scroll state and the
 * builder differ between branches. Scroll states come from the caller, so each list's position is
 * held outside this function.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

import com.google.accompanist.pager.PagerScope
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

// Page 0 shows the Old Testament book list, every other page the New Testament book list.
@Composable
fun PagerScope.HomePagerContent(
    page: Int,
    oldtestmentbooklazycolumn: LazyListState,
    mainActivity: MainActivity,
    scope: CoroutineScope,
    pagerStateforlazycolumn: LazyListState,
    verModel: verse_viewModel,
    marker: mark_viewModel,
    fontfamily: FontFamily,
    backgroundColorObject: String,
    modeColor: Color,
    bookfontsize: TextUnit,
    newtestmentbooklazycolumn: LazyListState
) {
    // Any index other than 0, including negative ones, takes the New Testament branch.
    when(page){
        0 -> {Column(modifier = Modifier.background(Color.LightGray)){
            // The builder runs during composition, and its returned content block fills this
            // LazyColumn.
            LazyColumn(state = oldtestmentbooklazycolumn,
                content = HomeOldTestamentBookList(
                    mainActivity, scope, pagerStateforlazycolumn, verModel, marker,
                    fontfamily, backgroundColorObject, modeColor, bookfontsize
                )
            )
        }}
        else -> {Column(modifier = Modifier.background(Color.LightGray)){
            // This state is separate from the Old Testament one, so the two lists scroll
            // independently.
            LazyColumn(state = newtestmentbooklazycolumn,
                content = HomeNewTestamentBookList(
                    mainActivity, scope, pagerStateforlazycolumn, verModel, marker,
                    fontfamily, backgroundColorObject, modeColor, bookfontsize
                )
            )
        }}
    }
}
