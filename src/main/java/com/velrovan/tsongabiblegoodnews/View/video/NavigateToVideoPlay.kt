/*
 * Click action that records the chosen index and opens that entry's videoplay route, and does
 * nothing while videoresponse1 is null.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import android.net.Uri
import androidx.navigation.NavController

class NavigateToVideoPlay(
    private val index: Int,
    private val navController: NavController,
    private val categoryName: String
) : () -> Unit {
    override fun invoke() {
        videoresponse1?.let {
            setVideoId(index)
            // Encoding the category name stops any slashes in it from adding extra route segments.
            navController.navigate("videoplay /$index /${it.data[index].video_id} /${Uri.encode(categoryName)}")
        }
    }
}
