/*
 * Adds book rows to the Old Testament lazy list. Depending on configuration, this covers only the
 * first 39 books or every book. Its invoke adds one lazy item per readName entry and decides for
 * each index whether to call oldTestamentbooks, using the global APPTYPE and
 * designSixOldTestamentIsEnable values from utils. The constructor values are captured once and
 * passed through to each row.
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

internal class HomeOldTestamentBookList(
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
        p1.items(readname_size) { index ->
            // Books from index 39 on belong to the New Testament and are hidden here
            // unless the app is single-testament or design six shows them
            var showTestament = false
            // With APPTYPE 2, every index is shown. Otherwise, indices below 39 are always shown,
            // and 39 or above are shown only when designSixOldTestamentIsEnable is 1. For example,
            // APPTYPE 1 with the flag at 0 hides index 40, and with the flag at 1 it draws it.
            if (utils.APPTYPE != 2) {
                if (utils.designSixOldTestamentIsEnable != 1 && index >= 39) {
                    showTestament = false
                } else {
                    showTestament = true
                }
            } else {
                showTestament = true
            }

            // Hidden indices still take up a lazy item that draws nothing, so the list always has
            // readName.size items.
            if (showTestament) {
                oldTestamentbooks(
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
