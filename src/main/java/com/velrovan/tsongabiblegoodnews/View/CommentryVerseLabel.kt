/*
 * Shows the localized verse label from string resources, white in dark mode and black otherwise.
 * Reading darkmode state makes it recompose when the mode changes.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

@Composable
private fun LazyItemScope.CommentryVerseLabel(mainActivity: MainActivity, darkmode: MutableState<Boolean>) {
  Text(text=mainActivity.resources.getString(R.string.verse), color=if ((darkmode.value))       Color.White
      else Color.Black)
}
