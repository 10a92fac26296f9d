/*
 * Sets the current expand state to true whenever invoked; the counterpart of ExpandClose.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class ExpandOpen(private val expand: Ref.ObjectRef<MutableState<Boolean>>) :
    Function0<Unit> {
    override fun invoke() {
        expand.element.value = true
    }
}
