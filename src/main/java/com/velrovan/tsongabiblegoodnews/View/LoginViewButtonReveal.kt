/*
 * Sets the target state of wevViewpageBottom to true, starting whatever transition reads it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState

internal fun loginViewButtonReveal(wevViewpageBottom: MutableTransitionState<Boolean>) {
    wevViewpageBottom.targetState = true
}
