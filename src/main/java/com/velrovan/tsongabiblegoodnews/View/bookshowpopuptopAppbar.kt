/*
 * Draws the book list popup's top bar: one tab per pager page, then a close icon. Tapping a tab
 * scrolls the shared pagerState to that tab's index, and the tab whose index equals currentPage is
 * drawn inverted. The close icon only flips bookListPopup's target to false, leaving the showing
 * and hiding to whatever watches that state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Top bar of the book list popup: the Old and New Testament tabs of its pager (only one page for
// APPTYPE 2) and a close icon.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun bookshowpopuptopAppbar(
    mainActivity: MainActivity,
    scope: CoroutineScope,
    pagerState: PagerState,
    bookListPopup: MutableTransitionState<Boolean>
) {
    // Black in dark mode, else the theme's colour string, which must be in a format parseColor
    // accepts or it throws.
    val barColor = Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value))
    Row(
        modifier = Modifier.fillMaxWidth().height(50.dp).background(barColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tab's position in this list is the pager page it opens, so the tab count must match
        // the pager's page count.
        val tabs = if (utils.APPTYPE == 2) listOf(R.string.label_bible)
        else listOf(R.string.tabrow_oldtestament, R.string.tabrow_newtestament)
        // Weighted boxes share the width left after the unweighted close icon is measured, so two
        // tabs get half of it each.
        tabs.forEachIndexed { page, title ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { scope.launch { pagerState.animateScrollToPage(page) } }
                    .background(if (pagerState.currentPage == page) Color.White else barColor),
                contentAlignment = Alignment.Center
            ) {
                // The selected tab shows bar-coloured text on white, the others white text on the
                // bar colour; size goes through getNonScaledSp, 23 on tablets and 19 otherwise.
                Text(
                    text = mainActivity.resources.getString(title),
                    color = if (pagerState.currentPage == page) barColor else Color.White,
                    fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 23 else 19),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
        // Setting the transition target to false is the only thing the close icon does.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .size(utils.iconfortopbar.dp)
                .clickable { bookListPopup.targetState = false },
            tint = Color.White
        )
    }
}
