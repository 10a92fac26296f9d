package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.ModalBottomSheetValue

// Rejects every state change of the library bottom sheet.
object BottomSheetStateConfirm : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        // The target value is ignored, so requests to hide are refused too.
        return false
    }
}
