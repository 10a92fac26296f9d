/*
 * Shows the fourth playlist song's cover through Coil, cropped to fill, drawing a placeholder
 * composable while the image loads.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity

@Composable
fun UserdefineplayListSongImage3(getsongs:List<userdefineplaylistEntity>) {

    // Index 3 needs at least four entries, otherwise this access throws.
    SubcomposeAsyncImage(model =getsongs[3].song_image , contentDescription = "",
        contentScale = ContentScale.Crop
    ) {
        // placeholder while the cover is still loading
        if (painter.state is AsyncImagePainter.State.Loading) {
            UserdeifneplayListSongImage()
        } else {
            // Reached on success, error or empty states alike.
            SubcomposeAsyncImageContent()
        }
    }
}
