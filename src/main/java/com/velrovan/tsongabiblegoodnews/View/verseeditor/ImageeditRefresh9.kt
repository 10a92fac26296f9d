/*
 * Callback, usable wherever a () -> Unit is expected, that sets refresh.element.value to true.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ImageeditRefresh9(private val refresh: Ref.ObjectRef<MutableState<Boolean>>): () -> Unit {
    override fun invoke() {
        refresh.element.value = true
    }
}
