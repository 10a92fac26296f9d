/*
 * Leaves the quote editor: it clears utils.textqu and utils.im, then pops the navigation back
 * stack.
 */
package com.velrovan.tsongabiblegoodnews.view.TextQuotes

import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.view.utils

internal class TextquoteseditorUIBackAction(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        utils.textqu = false
        utils.im = false
        navController.popBackStack()
    }
}
