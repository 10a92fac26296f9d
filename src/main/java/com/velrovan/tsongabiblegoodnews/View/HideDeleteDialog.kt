/*
 * Clears the shared delete flag without deleting any note.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object HideDeleteDialog : () -> Unit {
    override fun invoke() {
    delete.value = false
    }
}
