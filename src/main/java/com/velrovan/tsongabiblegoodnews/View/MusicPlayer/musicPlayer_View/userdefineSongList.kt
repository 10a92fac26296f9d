package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * The size comes from utils.iconfortopbar so this icon matches the other top-bar icons.
 */
var mainSoundListTopbarIconNavigationFunction: @Composable () -> Unit =
    {
        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(utils.iconfortopbar.dp),
            tint = Color.White
        )
    }


/**
 * Same icon and size as the navigation icon but tinted transparent. It takes up matching space on
 * the other side without being seen.
 */
var mainSoundListTopbarActionFunction: @Composable () -> Unit =
    {

        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier
                .size(utils.iconfortopbar.dp)
                .shadow(0.dp),
            tint = Color.Transparent
        )
    }


/**
 * Empty lambda, so no title is drawn.
 */
var mainSoundListTopBarTitle: @Composable () -> Unit =
    {
    }
