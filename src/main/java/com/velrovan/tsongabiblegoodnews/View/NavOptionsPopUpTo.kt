/*
 * Navigation options block to pass to navigate, so the back stack is trimmed first.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.navigation.NavOptionsBuilder

import com.velrovan.tsongabiblegoodnews.navigation.Screen

object NavOptionsPopUpTo : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateBuilder: NavOptionsBuilder) {
        // Without inclusive, the song search entry stays and only the entries above it are
        // removed.
        navigateBuilder.popUpTo(Screen.songsearchScreen.route)
    }
}
