package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils

// Icons and the settings action of the active plans top bar and reminder popup.
@Composable
fun ic_arrow_back() {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "", tint = Color.White)
}

@Composable
fun Setting_icon() {
    Icon(
        painter = painterResource(id = R.drawable.setting),
        contentDescription = "",
        modifier = Modifier.size(utils.iconfortopbar.dp),
        tint = Color.White
    )
}

// shown rotated by 45 degrees as the close button
@Composable
fun ic_baseline_add_24() {
    Icon(imageVector = Icons.Default.Add, contentDescription = "", tint = Color.White)
}

// opens the settings menu of the app's theme
fun iconEndClick(navController: NavHostController) {
    navController.navigate(if (utils.APPTHEME == 4) Screen.hambarMenuScreen.route else Screen.menu.route)
}
