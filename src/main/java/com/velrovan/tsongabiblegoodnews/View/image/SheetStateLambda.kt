/*
 * Predicate on bottom sheet values that returns false only for HalfExpanded and true for every
 * other value.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.material.ModalBottomSheetValue

object SheetStateLambda : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean = it != ModalBottomSheetValue.HalfExpanded
}
