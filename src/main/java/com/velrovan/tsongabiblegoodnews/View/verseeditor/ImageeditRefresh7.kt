/*
 * Reads the ref's current element at call time, so a replaced MutableState still gets set to true.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ImageeditRefresh7(private val refresh: Ref.ObjectRef<MutableState<Boolean>>): () -> Unit {
    override fun invoke() {
        refresh.element.value = true
    }
}
