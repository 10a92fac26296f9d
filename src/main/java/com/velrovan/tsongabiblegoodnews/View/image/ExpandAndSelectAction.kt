/*
 * Opens the expanded view and marks this item as selected by writing its index into the shared
 * selectedIndex state.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.compose.runtime.MutableState

class ExpandAndSelectAction(
    private val expand: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        expand.value = true
        selectedIndex.value = index
    }

}
