/*
 * Sets the boxed refresh state to true on each call, prompting its readers to recompose.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ImageeditRefresh6(private val refresh: Ref.ObjectRef<MutableState<Boolean>>): () -> Unit {
    override fun invoke() {
        refresh.element.value = true
    }
}
