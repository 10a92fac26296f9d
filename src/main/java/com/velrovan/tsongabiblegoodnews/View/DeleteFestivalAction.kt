/*
 * Returns a handler that records the entry's date in dater, then raises the delete flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.calendar_notes

fun deleteFestivalAction(
    allvaluegetter: ArrayList<calendar_notes>,
    index: Int
): () -> Unit = {
    dater = allvaluegetter[index].date
    delete.value = true
}
