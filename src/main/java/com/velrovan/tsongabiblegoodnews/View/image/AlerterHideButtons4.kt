/*
 * Sets buttonHider to true and then hider to false, so Compose readers of either state see the
 * change.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.runtime.MutableState

private suspend fun alerterHideButtons4(buttonHider: MutableState<Boolean>, hider: MutableState<Boolean>)  {
    buttonHider.value = true
    hider.value = false
}
