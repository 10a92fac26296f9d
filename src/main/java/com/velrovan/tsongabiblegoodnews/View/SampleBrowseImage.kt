/*
 * Loads one remote image for a browse grid cell and shows it cropped to fill its space. The URL is
 * taken from the browseall list, and the position used depends on whether the device counts as a
 * tablet.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
fun SampleBrowseImage(mainActivity: MainActivity, index: Int, rowIndex: Int) {
      //get image url
    var imageurl = ""
    // On a tablet only the item position is used, so every row reads the same entries.
    if (utils.isTabDevice(mainActivity)){
        imageurl = browseall[index].url
    } else {
        // On a phone each row holds two items, so the position is 2*rowIndex + index; for example,
        // row 1, item 1 gives entry 3.
        imageurl = browseall[rowIndex + (rowIndex + index)].url
    }
    //read the image from url
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(data = imageurl)
            .apply {
                // The same drawable is shown while the image loads and if the request fails.
                placeholder(R.drawable.musicplayer_placeholder)
                error(R.drawable.musicplayer_placeholder)
            }
            .build()
    )
    //load the image from the url
    Image(
        painter = painter,
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}
