/*
 * Opens the bottom sheet for the current image. When the list is non-empty, it launches a
 * coroutine that stores the selected item's image_id in the shared imageid and then shows the
 * sheet.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.material.ModalBottomSheetState

import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSheetOnLoad(
    // Read on every call so a list reassigned after creation is seen
    private val urlwithad: () -> ArrayList<nativead_model>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        if (!urlwithad().isNullOrEmpty()) {
            coroutineScope.launch {
                val list = urlwithad()
                // Checked again inside the coroutine because the list may change before the
                // coroutine runs.
                if (list.isEmpty()) return@launch
                imageid = list[if (list.size > getindexForQuotes) getindexForQuotes else 0].image_id
                sheetState.show()
            }
        }
    }
}
