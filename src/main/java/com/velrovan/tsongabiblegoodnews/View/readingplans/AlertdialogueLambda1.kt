package com.velrovan.tsongabiblegoodnews.view.readingplans

/**
 * Singleton no-op callback: one shared instance fills any () -> Unit parameter.
 */
object AlertdialogueLambda1 : () -> Unit {
    override fun invoke() {
    }
}
