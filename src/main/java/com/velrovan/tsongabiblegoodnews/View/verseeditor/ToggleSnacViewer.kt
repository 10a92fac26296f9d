/*
 * Flips the shared snacViewer flag each time it is invoked.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

private object ToggleSnacViewer: Function0<Unit> {
    override fun invoke() {

        snacViewer = !snacViewer
    }


}
