/*
 * Removes the file whose path is held in a shared state, then refreshes the shared file list so
 * anything observing it redraws.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import java.io.File

import kotlin.jvm.internal.Ref

internal class MyLibraryDeleteAction(
    private val filepathState: Ref.ObjectRef<MutableState<String>>,
    private val fileSortedDescending: Ref.ObjectRef<List<File>>,
    private val filepath: Ref.ObjectRef<File>,
    private val fileSortedDescendingstate: Ref.ObjectRef<MutableState<List<File>>>,
) : Function0<Unit> {
    // Deletes the selected file, reloads the directory listing and closes the popup.
    override fun invoke() {
        File(this.filepathState.element.value).delete()
        // Relisting only after the delete keeps the removed file out of the new list.
        this.fileSortedDescending.element = this.filepath.element.listFiles().toList()
        // Writing the state's value, not just the plain reference, is what lets Compose readers of
        // the list recompose.
        this.fileSortedDescendingstate.element.value = this.fileSortedDescending.element
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
