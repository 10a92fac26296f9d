package com.velrovan.tsongabiblegoodnews.view.video

// The video the player starts at (videoId).
fun setVideoId(index: Int) {
    videoId = index
}
