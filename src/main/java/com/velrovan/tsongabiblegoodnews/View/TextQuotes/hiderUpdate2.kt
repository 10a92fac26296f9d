/*
 * Sets the button-hider state to true and the hider state to false, writing to whichever
 * MutableState each Ref holds when called.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal suspend fun hiderUpdate2(
    buttonHider: Ref.ObjectRef<MutableState<Boolean>>,
    hider: Ref.ObjectRef<MutableState<Boolean>>
) {
    buttonHider.element.value = true
    hider.element.value = false
}
