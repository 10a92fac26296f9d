/*
 * Composable callable that keeps the activity and calls textvalue with it on every invocation.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import com.velrovan.tsongabiblegoodnews.MainActivity

internal class TexttospeechTextValue(
  private val mainActivity: MainActivity,
) {
  @Composable
  operator fun invoke() {
    textvalue(mainActivity)
  }
}
