/*
 * A callback that navigates to `utils.versereadscreenvalue` and then sets `plancompleted_all` to
 * false.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavController

private class HomeLazyScrollViewNavigate(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(utils.versereadscreenvalue)
        plancompleted_all.value = false
    }
}
