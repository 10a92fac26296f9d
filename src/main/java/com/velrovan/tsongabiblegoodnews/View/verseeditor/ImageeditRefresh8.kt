/*
 * Callback that flips the shared refresh flag to true; it never sets it back to false.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ImageeditRefresh8(private val refresh: Ref.ObjectRef<MutableState<Boolean>>): () -> Unit {
    override fun invoke() {
        refresh.element.value = true
    }
}
