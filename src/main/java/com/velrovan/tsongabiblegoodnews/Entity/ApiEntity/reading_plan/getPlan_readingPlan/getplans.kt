/*
 * A reply with a result and a list of reading plans in the shared relatedPlan.Data form.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.getPlan_readingPlan

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.Data

data class getplans(
    val result: String,
    val data: List<Data>
)
