/*
 * Embeds utils.playerView in a 250 dp box and pins a close button over its top-end corner. The
 * view is created outside this code and is only re-parented here.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

// Video of a video banner in the player videoplayer built (utils.playerView); closing stops it.
@Composable
fun videoDialogContent(videoplay: MutableState<String>) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(250.dp)) {
        // An Android View can have only one parent, so the factory removes it from any earlier
        // parent before AndroidView adds it. Without this, adding it throws IllegalStateException.
        // When utils.playerView is null, only the close button shows.
        utils.playerView?.let { view ->
            AndroidView(factory = {
                (view.parent as? ViewGroup)?.removeView(view)
                view
            }, modifier = Modifier.fillMaxWidth().height(250.dp))
        }
        // The player is paused, not released, so utils.exoPlayer can be played again later.
        IconButton(
            onClick = {
                utils.exoPlayer?.pause()
                videoplay.value = ""
            },
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(Icons.Filled.Close, contentDescription = "", tint = Color.White)
        }
    }
}
