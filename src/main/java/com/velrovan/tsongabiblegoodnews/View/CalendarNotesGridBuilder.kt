/*
 * Fills a lazy grid with one cell per entry in the shared notes list, giving every cell the same
 * four shared references plus its own index.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel

import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Ref

class CalendarNotesGridBuilder(
    private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val festival_year: Ref.ObjectRef<MutableState<Int>>,
    private val calendar_note: Ref.ObjectRef<calendar_note_viewModel>,
    private val currentdtae: Ref.ObjectRef<Date>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The count is read from the list's current element on each call, so a null element
        // throws. Each cell builds a fresh CalendarItemLambda and runs it with the item scope and
        // index.
        lazyGridScope.items(
            count = allvaluegetter.element!!.size,
            itemContent = { CalendarItemLambda(
                allvaluegetter,
                festival_year,
                calendar_note,
                currentdtae
            )(this, it) }
        )
    }
}
