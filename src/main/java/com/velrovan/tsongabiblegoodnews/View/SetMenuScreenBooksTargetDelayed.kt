/*
 * The timer in scrollToFirstPageWithDelay calls this to set the books menu target true.
 */
package com.velrovan.tsongabiblegoodnews.view

internal fun setMenuScreenBooksTargetDelayed() {
    menuScreenBooks.targetState = true
}
