/*
 * A singleton callback that does nothing when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

private object ChooseImageEmptyDismiss: () -> Unit {
    override fun invoke() {
    }

}
