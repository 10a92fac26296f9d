/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
