package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.lifecycle.ViewModel
import com.velrovan.tsongabiblegoodnews.view.verseeditor.filter

/**
 * Held by the activity and handed by SetUpNavigation to the image editor destination.
 */
class EditImageViewModel : ViewModel() {

    // The colour filters of the editor; "Orginal" leaves the picture as it is.
    val filters: List<filter> = listOf(
        filter("Orginal", ColorMatrix()),
        filter("Grey", ColorMatrix().apply { setToSaturation(0f) }),
        filter("Sepia", ColorMatrix(floatArrayOf(
            0.393f, 0.769f, 0.189f, 0f, 0f,
            0.349f, 0.686f, 0.168f, 0f, 0f,
            0.272f, 0.534f, 0.131f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        ))),
        filter("Bright", ColorMatrix().apply { setToScale(1.3f, 1.3f, 1.3f, 1f) }),
        filter("Cool", ColorMatrix().apply { setToScale(0.9f, 1f, 1.2f, 1f) }),
        filter("Warm", ColorMatrix().apply { setToScale(1.2f, 1f, 0.85f, 1f) })
    )

    // The filter chosen for the picture on display (null: none).
    val colorFilter = mutableStateOf<ColorFilter?>(null)
}
