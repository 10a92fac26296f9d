/*
 * Renders one clickable entry in the commentary's verse row, coloured with the theme and bold
 * while colorhighlight equals its index. A click scrolls this row to the entry, marks it
 * highlighted, then scrolls the commentary list to the same index, so both lists rely on matching
 * positions.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun LazyItemScope.CommentryVerseItem(
  mainActivity: MainActivity,
  darkmode: MutableState<Boolean>,
  colorhighlight: MutableState<Int>,
  theme: MutableState<String>,
  scope: CoroutineScope,
  lazyrowstate: LazyListState,
  commentryState: LazyListState,
  i: Int,
) {
  // A versenum of -1 marks the introduction entry. Other verse numbers are stored zero-based, so
  // versenum 0 shows as 1.
  Text(
    text = if(listofcommentry_datas[i].versenum == -1)
    " " + mainActivity.resources.getString(R.string.commentryIntro) + " "
  else(" " + (listofcommentry_datas[i].versenum+1).toString() + " "),
  modifier = Modifier
  .clickable {
      scope.launch {
      // tablets scroll the verse row with a larger offset
      if (utils.isTabDevice(mainActivity))
      lazyrowstate.animateScrollToItem(i, -400)
      else lazyrowstate.animateScrollToItem(i, -200)

      // This runs only after the row scroll finishes, so the highlight changes before the
      // commentary list starts moving.
      colorhighlight.value = i
      commentryState.animateScrollToItem(i)
      }
  },
  color = if (colorhighlight.value == i) {
      Color(android.graphics.Color.parseColor(theme.value))
      } else { if ((darkmode.value)){
  Color.White} else Color.Black
  },
  fontSize = 19.getNonScaledSp(),
    fontWeight = if(colorhighlight.value == i) FontWeight.ExtraBold else FontWeight.Medium
  )
}
