/*
 * Shows the cover image of the second song in getsongs, loaded by Coil and cropped to fill its
 * bounds. While the image loads, or if loading fails, the app logo is drawn instead, tinted
 * lightorange with 4dp padding. getsongs must hold at least two entries, since index 1 is read
 * directly and a shorter list throws. This differs from the sibling image composables only in the
 * list index it reads.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity
import com.velrovan.tsongabiblegoodnews.R

@Composable
fun PlaylistSongImage1(
    getsongs: List<userdefineplaylistEntity>
) {
    SubcomposeAsyncImage(
        model =  getsongs[1].song_image,
        contentDescription = "",
        contentScale = ContentScale.Crop,
    ) {
        val state = painter.state
        // The Empty and Success states fall through to the else branch, so only Loading and Error
        // show the logo.
        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
            // Show the app logo while the image is loading or could not be loaded
            Icon(
                painter = painterResource(R.drawable.tsongalogo),
                contentDescription = "placeholder",
                modifier = Modifier

                    .padding(4.dp)
                    .fillMaxSize(),
                tint = lightorange,
            )
        } else {
            SubcomposeAsyncImageContent()
        }
    }

}
