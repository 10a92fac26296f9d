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
 * Same layout as homePlayIcon, but with the verse drawable. Its size follows utils.icon, and the
 * white tint overrides the drawable's own colours.
 */
val homeVerseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.verse),
        contentDescription =  "",
        modifier = Modifier.size(utils.icon.dp), tint = Color.White
    )

}
