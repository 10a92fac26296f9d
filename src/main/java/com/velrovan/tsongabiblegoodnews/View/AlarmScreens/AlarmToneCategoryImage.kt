/*
 * Shows one alarm tone category's image, fetched asynchronously by Coil from its category_image
 * and cropped to fill its bounds, with the reading-plan placeholder drawable both while loading
 * and on error.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmTonecategoryEntity
import com.velrovan.tsongabiblegoodnews.R

class AlarmToneCategoryImage (
    private val category: alarmTonecategoryEntity
) {

    /**
     * Must be called during composition, because it reads LocalContext and remembers the painter
     * there.
     */
    @Composable
    fun invoke() {
        val categoryImage=category.category_image
        val context = LocalContext.current

        // Load category image
        val painter = rememberAsyncImagePainter(
            model = coil.request.ImageRequest.Builder(context)
                .data(categoryImage)
                .placeholder(R.drawable.placeholder_reading_plan)
                .error(R.drawable.placeholder_reading_plan)
                .build()
        )
        // The null contentDescription gives accessibility services no label for the image.
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

    }

}
