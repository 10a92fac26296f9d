/*
 * Flips the layout flag: it inverts the package-level gridandlist_helper and writes the new value
 * into the shared MutableState, which recomposes readers such as GridOrListIcon.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class ToggleGridAndList(
    private val gridandlist: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    override fun invoke() {
        // The state is set from gridandlist_helper rather than from its own value.
        if (gridandlist_helper) {
            gridandlist_helper = false
            gridandlist.element.value = gridandlist_helper
        } else {
            gridandlist_helper = true
            gridandlist.element.value = gridandlist_helper
        }
    }
}
