/*
 * Holds image-filter screen state: a loading flag, the loaded filters and an optional error,
 * defaulting to idle and empty.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.imagefilter.ImageFilter

data class ImageFilterState(
    val isLoading: Boolean = false,
    val imageFilters: List<ImageFilter> = emptyList(),
    val error: String? = null
)
