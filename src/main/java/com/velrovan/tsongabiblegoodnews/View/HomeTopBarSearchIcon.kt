package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R

/**
 * A fixed 18.dp size, so this icon does not follow utils.icon like homeSearchIcon does.
 */
val homeTopBarSearchIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.search), contentDescription = "", modifier = Modifier.size(
        18.dp), tint = Color.White )
}
