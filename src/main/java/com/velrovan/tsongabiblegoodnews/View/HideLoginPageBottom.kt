/*
 * Sets the transition's target state to false, starting its animation toward false.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState

suspend fun hideLoginPageBottom(loginpageBottom:MutableTransitionState<Boolean>){
    loginpageBottom.targetState = false
}
