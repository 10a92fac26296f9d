/*
 * Returns the item lambda for a scrolling number wheel. Each nonzero value is shown padded to two
 * digits, so 7 becomes "07". Its size and colour depend on its distance from the row two below the
 * first visible item.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt

// Item content for the wheel list: the centred entry is larger and tinted with the theme colour.
fun ScrollListItemContent(itemList: List<Int>, scrollState: LazyListState, totalList: List<Int>, themeColor: Color): @Composable LazyItemScope.(Int) -> Unit =
        { index ->
            val item = itemList[index]
            item.let {
                // Zero acts as a filler entry and is drawn as a single space.
                if (item != 0)
                    Text(
                        text = if (it.toString().length == 1) "0" + it.toString() else it.toString(),
                        textAlign = TextAlign.Center,
                        fontSize = if (scrollState.firstVisibleItemIndex+2==totalList.indexOf(item)){
                            30.sp}else if (scrollState.firstVisibleItemIndex + 1 == totalList.indexOf(item)||scrollState.firstVisibleItemIndex+3==totalList.indexOf(item)){25.sp}else{
                            20.sp},
                        color = if (scrollState.firstVisibleItemIndex+2==totalList.indexOf(item)) {
                            themeColor
                        } else {
                            // Items other than the centred one use a fixed light grey.
                            Color("#E6E6E6".toColorInt())},
                    )
                else
                    Text(
                        text = if (it.toString().length == 1) " " else it.toString()
                    )
            }
        }
