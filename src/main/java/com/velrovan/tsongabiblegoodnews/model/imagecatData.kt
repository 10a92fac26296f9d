/*
 * One category entry with its id, name and image string.
 */
package com.velrovan.tsongabiblegoodnews.model

data class imagecatData(
    val category_id: String,
    val category_name: String,
    val category_image: String
)
