/*
 * Brings up the given modal bottom sheet, and the caller stays suspended until the show animation
 * finishes.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
private suspend fun showModalBottomSheetThird(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
