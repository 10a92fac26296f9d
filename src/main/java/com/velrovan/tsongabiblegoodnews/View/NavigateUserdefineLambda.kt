/*
 * Callback that resets the shared currentpager value to 0, then opens the user-defined playlist
 * screen, popping the back stack down to the song search screen first.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.currentpager

class NavigateUserdefineLambda(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        currentpager.value = 0
        controller.navigate(Screen.userdefineplayListView.route, NavOptionsPopUpTo)
    }
}
