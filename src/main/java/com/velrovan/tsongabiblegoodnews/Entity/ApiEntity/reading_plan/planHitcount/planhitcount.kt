package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.planHitcount

// hit_count is the plan's count after this hit.
data class planhitcount(
    val result: String,
    val hit_count: Int
)
