/*
 * Content-type callback that always returns null, though reading items[index] still throws for an
 * out-of-range index.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity

internal class NoteItemType(
    private val items: List<NoteEntity>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
