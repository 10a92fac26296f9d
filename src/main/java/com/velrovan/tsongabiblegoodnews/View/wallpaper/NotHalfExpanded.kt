package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.material.ModalBottomSheetValue

/**
Keeps the bottom sheet from settling in the half-expanded state.
 */
internal object NotHalfExpanded : Function1<ModalBottomSheetValue, Boolean> {
    /**
     * Returning false rejects HalfExpanded; every other sheet state is accepted.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
