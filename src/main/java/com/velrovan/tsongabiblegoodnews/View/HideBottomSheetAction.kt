/*
 * Hides a modal bottom sheet from a coroutine, reading the sheet state through a shared reference
 * each time it runs.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterialApi::class)
internal class HideBottomSheetAction(private val bottomSheetState: Ref.ObjectRef<ModalBottomSheetState>) {

    suspend fun invoke() {
        this.bottomSheetState.element.hide()
    }
}
