/*
 * Same effect as HideDeleteDialog: clears delete, deletes nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object HideDeleteDialogOnCancel : () -> Unit {
    override fun invoke() {
        delete.value = false
    }
}
