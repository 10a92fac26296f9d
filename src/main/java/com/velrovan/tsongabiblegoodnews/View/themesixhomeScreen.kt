package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity

// Home route of theme six. This app is built with theme five (utils.APPTHEME), whose home is the
// reading screen, so the route opens it where the reader left off.
@Composable
fun themesixhomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    home(mainActivity, navController, "null ", "null ", "null ", "null ")
}
