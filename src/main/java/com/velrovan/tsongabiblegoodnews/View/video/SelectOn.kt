package com.velrovan.tsongabiblegoodnews.view.video

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Counterpart of SelectOff that sets both to true; element is read on each call, so a reassigned
 * reference is followed.
 */
class SelectOn(private val arrangement: Ref.ObjectRef<MutableState<Boolean>>): () -> Unit {
    override fun invoke() {
        setSelecte(true)
        arrangement.element.value = true
    }
}
