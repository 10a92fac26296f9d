/*
 * Renders the library screen as a navigation destination after writing the library route and a
 * back-condition tag into shared utils state.
 */
package com.velrovan.tsongabiblegoodnews.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.myLibrary
import com.velrovan.tsongabiblegoodnews.view.utils

class MyLibraryRoute(val mainActivity: MainActivity, val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable override fun invoke(it: NavBackStackEntry) {
        utils.readingplanScreenHandler = Screen.mylib.route
        utils.screenBackCondition = "libScreen"
        // The back stack entry is ignored; only the stored activity and controller reach
        // myLibrary.
        myLibrary(mainActivity, navController)
    }
}
