/*
 * Shows the given modal bottom sheet and suspends until the sheet's show animation is over.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun showModalBottomSheetSecond(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
