/*
 * Clears selection by calling setSelecte(false) and setting the referenced Compose state to false,
 * so composables reading it recompose.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class SelectOff(private val arrangement: Ref.ObjectRef<MutableState<Boolean>>) : () -> Unit {
    override fun invoke() {
        setSelecte(false)
        arrangement.element.value = false
    }
}
