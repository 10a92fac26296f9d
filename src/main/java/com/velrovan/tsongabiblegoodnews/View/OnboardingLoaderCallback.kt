/*
 * A callback object that takes no arguments; calling it does nothing.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object OnboardingLoaderCallback : () -> Unit {
    override fun invoke() {}
}
