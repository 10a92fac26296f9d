/*
 * Turns the hide flag on, then the hider flag off, in that order.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState

suspend fun hideAndShowA(
    hide: MutableState<Boolean>,
    hider: MutableState<Boolean>
) {
    hide.value = true
    hider.value = false



}
