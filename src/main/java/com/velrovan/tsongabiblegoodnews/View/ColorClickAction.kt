/*
 * Click handler for one colour swatch that toggles the shared selection between that swatch's
 * colour string and "#FFFFFF".
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

//Condition to click on the colors and mark the highlight
internal class ColorClickAction(
    private val colorset: Ref.ObjectRef<Set<String>>, private val index: Int,
    private val colorclicked: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The set is read by position on every click, so index must be below its size or elementAt
        // throws.
        if (colorclicked.value != colorset.element.elementAt(index)) {
            colorclicked.value = colorset.element.elementAt(index)
        } else
            colorclicked.value = "#FFFFFF"
    }
}
