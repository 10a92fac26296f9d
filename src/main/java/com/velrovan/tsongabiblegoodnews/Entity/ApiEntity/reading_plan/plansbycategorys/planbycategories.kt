/*
 * Holds a result and a list of plans that reuse the same relatedPlan.Data record shape.
 */
package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.plansbycategorys

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.Data

data class planbycategories(
    val result: String,
    val data: List<Data>
)
