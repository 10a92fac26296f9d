/*
 * One quote row, grouped by its category_id with author attached.
 */
package com.velrovan.tsongabiblegoodnews.model

data class textquotesData(
    val category_id: String,
    val quotes_id: String,
    val quotes_name: String,
    val author: String
)
