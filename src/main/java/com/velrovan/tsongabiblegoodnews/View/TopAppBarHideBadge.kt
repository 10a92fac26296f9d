/*
 * Draws a red chapter label inside a row and uses a TopAppBarHideBookPick as its click handler.
 * The handler gets the same book name, coroutine scope and list state this function receives, so
 * tapping the label runs that picker logic against countpopupScrollstate.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun RowScope.topAppBarHideBadge(
    bookname: String?,
    coroutineScope: CoroutineScope,
    countpopupScrollstate: LazyListState,
    ) {
            // When utils.APPTYPE is 2 the label is empty; otherwise it shows chapernum plus one,
            // so a chapernum of 0 shows "1".
            val chapercount = if(utils.APPTYPE == 2) "" else (chapernum.value+1).toString()
            Text(
                text = chapercount,
                modifier = Modifier.clickable(onClick =
                TopAppBarHideBookPick(bookname,coroutineScope,countpopupScrollstate)),
                color = Color.Red,
                fontSize = getNonScaledSp(15),
                fontFamily= FontFamily(Font(R.font.regular))
            )
    }
