/*
 * A private no-op object usable wherever a () -> Unit callback is expected.
 */
package com.velrovan.tsongabiblegoodnews.view

private object DismissibleAppBarEmptyCallback : () -> Unit {
    override fun invoke() {}
}
