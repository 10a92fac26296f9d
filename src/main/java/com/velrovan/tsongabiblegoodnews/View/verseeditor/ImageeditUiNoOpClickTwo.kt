/*
 * A click handler that does nothing when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

class ImageeditUiNoOpClickTwo : () -> Unit {
    override operator fun invoke() {
        // No-Op
    }
}
