/*
 * One video of a list; its snippet carries title and thumbnails.
 */
package com.velrovan.tsongabiblegoodnews.modell.video

data class videoData(
    val video_id: String,
    val video_url: String,
    val video_duration: String,
    val copyright: String,
    val snippet: Snippet
)
