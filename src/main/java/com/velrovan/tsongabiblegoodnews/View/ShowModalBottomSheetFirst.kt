/*
 * Opens the given modal bottom sheet, suspending the caller until the sheet's show animation has
 * completed.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun showModalBottomSheetFirst(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
