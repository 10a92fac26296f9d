package com.velrovan.tsongabiblegoodnews.view.video

import androidx.navigation.NavController

// Opens the player for the video at the given position of the loaded list
internal class VideoItemClick(
    private val index: Int,
    private val navController: NavController,
    private val categoryName: String,
) : () -> Unit {
    override fun invoke() {
        // videoId is updated before navigating. Nothing happens while the list is not loaded.
        if (videoresponse1 != null) {
            videoId = index
            navController.navigate(
                "videoplay /$index /${
                    videoresponse1!!.data[index].video_id
                } /$categoryName"
            )

        }
    }
}
