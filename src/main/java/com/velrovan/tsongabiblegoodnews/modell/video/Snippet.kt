/*
 * Title and thumbnails nested inside each videoData entry of lists.
 */
package com.velrovan.tsongabiblegoodnews.modell.video

data class Snippet(
    val title: String,
    val thumbnails: Thumbnails
)
