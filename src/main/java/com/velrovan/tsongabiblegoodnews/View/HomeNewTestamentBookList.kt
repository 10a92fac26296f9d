/*
 * Adds the New Testament rows of the home book list to a lazy list. An instance is passed as the
 * LazyListScope content block. Its invoke adds one lazy item for each readName entry and draws
 * NewTestamentbooks only for indices 39 and up. The constructor captures the values once and
 * forwards them unchanged to every row.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing Function1 of LazyListScope lets an instance stand in for a LazyListScope.() -> Unit
 * content lambda.
 */
internal class HomeNewTestamentBookList(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val pagerStateforlazycolumn: LazyListState,
    private val verModel: verse_viewModel,
    private val marker: mark_viewModel,
    private val fontfamily: FontFamily,
    private val background_color_object: String,
    private val modeColor: Color,
    private val bookfontsize: TextUnit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val readname_size = readName.size
        // Items 0–38 are still added but draw nothing, so each item index equals its readName
        // index, e.g. item 39 is the first row drawn.
        p1.items(readname_size) { index ->
            // New Testament books start at index 39
            if (index >= 39) {
                NewTestamentbooks(
                    index = index,
                    mainActivity = mainActivity,
                    scope = scope,
                    pagerStateforlazycolumn = pagerStateforlazycolumn,
                    verModel = verModel,
                    marker = marker,
                    fontfamily = fontfamily,
                    background_color = background_color_object,
                    modeColor = modeColor,
                    bookfontsize = bookfontsize
                )
            }
        }
    }
}
