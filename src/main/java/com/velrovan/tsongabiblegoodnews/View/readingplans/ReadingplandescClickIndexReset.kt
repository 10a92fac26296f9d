/*
 * Resets the shared click-index Compose state to zero whenever this callback is invoked.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class ReadingplandescClickIndexReset(val clickindex: Ref.ObjectRef<MutableState<Int>>):()->Unit {
    override fun invoke() {
        clickindex.element.value=0
    }
}
