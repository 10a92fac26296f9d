/*
 * Function object that, when invoked, sets the shared bookmarkAlert MutableState to false, so
 * every composable reading that state recomposes with the new value.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.MutableState

class AlertdialogueBookmarkDismiss(private val bookmarkAlert: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        bookmarkAlert.value = false
    }

}
