/*
 * Adapts a caller-supplied key function taking index and item to the index-only form, reading the
 * item from items.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity

internal class NoteItemKey(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<NoteEntity>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
