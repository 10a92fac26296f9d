/*
 * A reply with a result and the list of reading plan categories.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingPlancategoryList

data class readingplancategoryList(
    val result: String,
    val data: List<Data>
)
