package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Requires gridandlist.element to be set before the handler runs; a null element throws at the !!
 * dereference.
 */
internal class PlansbycategoryToggleGridList(private val gridandlist: Ref.ObjectRef<MutableState<Boolean>?>) :
    Function0<Unit> {
    override fun invoke() {
        // Flip the shared grid/list flag and mirror it into the screen state
        if (gridandlist_helper) {
            gridandlist_helper = false
            // The helper changes first and the state copies it, so both hold the same value after
            // each click.
            gridandlist.element!!.value = gridandlist_helper
        } else {
            gridandlist_helper = true
            gridandlist.element!!.value = gridandlist_helper
        }
    }
}
