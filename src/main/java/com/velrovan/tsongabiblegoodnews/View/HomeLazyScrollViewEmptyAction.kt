/*
 * A single shared callback that does nothing when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

private object HomeLazyScrollViewEmptyAction : () -> Unit {
    override fun invoke() {}
}
