/*
 * Draws one tab of a pager tab row: the icon and title at position index, over an indicator bar.
 * CalendarTapAction handles the tap, getting the scope wrapped in a Ref.ObjectRef along with the
 * pager state and index. The colour arguments are hex strings read with
 * android.graphics.Color.parseColor. Both iconList and titles need an entry at index.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// One tab of tapRow: icon and title; a tap scrolls the pager to its page, and the selected page
// gets an indicator bar underneath.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun tapRowItem(
    background: String,
    height: Int,
    pagerstate: PagerState,
    indicatorheight: Int,
    scope: CoroutineScope,
    context: Context,
    iconList: List<Int>,
    titlecolor: String,
    titles: List<String>,
    index: Int
) {
    // The whole fixed-height column is clickable. SpaceBetween keeps the indicator at the bottom
    // edge.
    Column(
        modifier = Modifier
            .height(height.dp)
            .background(Color(android.graphics.Color.parseColor(background)))
            .clickable(onClick = CalendarTapAction(Ref.ObjectRef<CoroutineScope>().apply { element = scope }, pagerstate, index)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the row all the height the indicator leaves. For example, height 50 and
        // indicatorheight 3 leave 47dp, in which the icon and title are centred vertically.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // The icon is tinted with the title colour so the two always match.
            Image(
                painter = painterResource(id = iconList[index]),
                contentDescription = null,
                modifier = Modifier.padding(5.dp).size(20.dp),
                colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor(titlecolor)))
            )
            Text(
                text = titles[index],
                color = Color(android.graphics.Color.parseColor(titlecolor)),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
        // Reading pagerstate.currentPage here recomposes the bar when the page changes. A
        // transparent bar still takes its height, so the tab keeps the same size whether it is
        // selected or not.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(indicatorheight.dp)
                .background(if (pagerstate.currentPage == index) Color(android.graphics.Color.parseColor(titlecolor)) else Color.Transparent)
        )
    }
}
