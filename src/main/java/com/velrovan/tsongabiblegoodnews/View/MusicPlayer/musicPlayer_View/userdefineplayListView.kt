package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

/**
 * Unlike null, an empty string still sets a content description, just a blank one.
 */
var currentPlaylistTopbarIconNavigationFunction: @Composable () -> Unit =
    {
        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = "",
            modifier = Modifier
                .size(utils.iconfortopbar.dp),
            tint = Color.White
        )

    }


/**
 * FillBounds stretches the placeholder to the exact bounds and can distort it. The song menu image
 * uses Crop instead, which keeps the aspect ratio.
 */
var myPlayMusicPlaylistImageComposable : @Composable () -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.musicplayer_placeholder),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

    }
