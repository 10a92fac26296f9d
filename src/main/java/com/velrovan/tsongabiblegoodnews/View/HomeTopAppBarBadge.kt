/*
 * Renders the chapter label as red text at a non-scaled size of 20. Tapping it runs a new
 * HomeTopAppBarBookClick built from this badge's book name, scope and scroll state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.CoroutineScope

private class HomeTopAppBarBadge(
    private val bookName: String?,
    private val coroutineScope: CoroutineScope,
    private val countPopupScrollState: androidx.compose.foundation.lazy.LazyListState
) {
    @Composable
    fun invoke(scope: RowScope) {
        // Shows chapernum plus one, so a stored 0 reads as 1; when utils.APPTYPE is 2 the text is
        // empty.
        val chapterText = if (utils.APPTYPE == 2) "" else chapernum.value.inc().toString()
        Text(
            chapterText,
            Modifier.clickable(onClick = HomeTopAppBarBookClick(bookName, coroutineScope, countPopupScrollState)),
            Color.Red,
            fontSize = getNonScaledSp(20)

        )
    }
}
