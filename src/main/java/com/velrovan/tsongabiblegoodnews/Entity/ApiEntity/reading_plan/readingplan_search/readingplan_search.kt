/*
 * A search reply: a result and the matching plans as relatedPlan.Data records.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingplan_search

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.Data

data class readingplan_search(
    val result: String,
    val data: List<Data>
)
