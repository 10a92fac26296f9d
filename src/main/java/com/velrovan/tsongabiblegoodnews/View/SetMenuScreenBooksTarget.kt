/*
 * Sets the books menu screen's target state to true at once, with no delay.
 */
package com.velrovan.tsongabiblegoodnews.view

private fun setMenuScreenBooksTarget() {
    menuScreenBooks.targetState = true
}
