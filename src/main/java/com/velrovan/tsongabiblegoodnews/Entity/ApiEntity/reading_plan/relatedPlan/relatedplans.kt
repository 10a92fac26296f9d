/*
 * A reply with a result and a list of related reading plans.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan

data class relatedplans(
    val result: String,
    val data: List<Data>
)
