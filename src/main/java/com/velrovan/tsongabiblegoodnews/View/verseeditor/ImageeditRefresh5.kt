/*
 * Callback that sets the refresh flag to true, so composables that read that state recompose.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ImageeditRefresh5(private val refresh: Ref.ObjectRef<MutableState<Boolean>>): () -> Unit {
    override fun invoke() {
        refresh.element.value = true
    }
}
