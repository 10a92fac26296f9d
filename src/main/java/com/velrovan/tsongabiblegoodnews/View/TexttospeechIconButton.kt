/*
 * Icon button whose click hides the given visibility state. Keying remember on visible keeps one
 * HideVisibleAction until another state object is passed.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun TexttospeechIconButton(visible: MutableState<Boolean>, content: @Composable () -> Unit) {
  IconButton(remember(visible) {
      HideVisibleAction(visible)
    }, content = content)
}
