/*
 * Closes a modal bottom sheet when invoked. hide() suspends while the sheet animates, so each call
 * launches it in the supplied coroutine scope.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
