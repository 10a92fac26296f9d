/*
 * Copies the date of the note at index into the shared dater, then raises the delete flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class DeleteNoteAction(
    private val allvaluegetter: Ref.ObjectRef<ArrayList<calendar_notes>>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        dater = allvaluegetter.element!![index].date
        delete.value = true
    }
}
