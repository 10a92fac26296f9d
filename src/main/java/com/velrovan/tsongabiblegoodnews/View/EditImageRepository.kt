/*
 * Contract for image editing: load a preview bitmap from a URI, list its filters, save the result.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import android.net.Uri
import com.velrovan.tsongabiblegoodnews.Entity.imagefilter.ImageFilter
import java.io.FileNotFoundException

interface EditImageRepository {

    @Throws(FileNotFoundException::class)
    suspend fun prepareImagePreview(imageUri: Uri): Bitmap

    /**
     * Nullable result: callers must handle a missing URI.
     */
    suspend fun saveFilteredImage(filteredBitmap: Bitmap): Uri?

    suspend fun getImagesFilters(image: Bitmap): MutableList<ImageFilter>
}
