/*
 * Two thumbnail sizes for a video; either one may be null.
 */
package com.velrovan.tsongabiblegoodnews.modell.video

data class Thumbnails(
    val medium: Thumbnail?,
    val standard: Thumbnail?
)
