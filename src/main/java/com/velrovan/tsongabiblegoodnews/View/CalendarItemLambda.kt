/*
 * A grid item-content object. On each call it unwraps every shared Ref and passes the values and
 * the index to CalendarUiItemContent in the item's scope. A replaced element takes effect on that
 * item's next composition.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import java.util.Date
import kotlin.jvm.internal.Ref

// One note card of the notes grid, read through the shared Refs.
class CalendarItemLambda(
    private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val festival_year: Ref.ObjectRef<MutableState<Int>>,
    private val calendar_note: Ref.ObjectRef<calendar_note_viewModel>,
    private val currentdtae: Ref.ObjectRef<Date>
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Only the unwrapped values go on, so CalendarUiItemContent never sees the Ref holders.
        scope.CalendarUiItemContent(index, allvaluegetter.element, festival_year.element, calendar_note.element, currentdtae.element)
    }
}
