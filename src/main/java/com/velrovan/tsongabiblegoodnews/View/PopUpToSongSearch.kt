/*
 * Navigation options block that clears the back stack down to the song search screen, which stays
 * on the stack.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.navigation.NavOptionsBuilder
import com.velrovan.tsongabiblegoodnews.navigation.Screen

object PopUpToSongSearch : (NavOptionsBuilder) -> Unit{
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(Screen.songsearchScreen.route)
    }
}
