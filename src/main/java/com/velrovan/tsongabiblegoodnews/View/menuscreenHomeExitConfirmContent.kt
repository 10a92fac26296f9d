package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity

// Exit question of the hamburger menu (MenuScreenColumnContent, its confirm button in the theme
// colour setTheme).
@Composable
fun menuscreenHomeExitConfirmContent(mainActivity: MainActivity, setTheme: Int, closeapp: MutableState<Boolean>) {
    MenuScreenColumnContent(mainActivity, setTheme, closeapp).Content()
}
