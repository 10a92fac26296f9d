/*
 * A single thumbnail that holds nothing but its URL string.
 */
package com.velrovan.tsongabiblegoodnews.modell.video

data class Thumbnail(
    val url: String
)
