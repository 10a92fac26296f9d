package com.velrovan.tsongabiblegoodnews.Entity.imagefilter

import android.graphics.Bitmap

// A filter of the image editor with its preview.
data class ImageFilter(
    val name: String,
    val filterPreview: Bitmap
)
