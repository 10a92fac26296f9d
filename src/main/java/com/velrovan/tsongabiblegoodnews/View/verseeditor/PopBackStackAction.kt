/*
 * Callback that returns to the previous navigation destination by popping the back stack.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.navigation.NavController

class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
