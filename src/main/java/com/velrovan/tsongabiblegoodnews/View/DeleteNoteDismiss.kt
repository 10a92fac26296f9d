/*
 * Empty callback for places that need a Function0 that does nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

/**
 * No-op callback.
 */
internal object DeleteNoteDismiss: Function0<Unit> {

    override operator fun invoke() {}
}
