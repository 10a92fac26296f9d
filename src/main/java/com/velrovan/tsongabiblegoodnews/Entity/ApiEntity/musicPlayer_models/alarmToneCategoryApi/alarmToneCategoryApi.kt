package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.alarmToneCategoryApi

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmTonecategoryEntity

// The categories of alarm tones.
data class alarmToneCategoryApi(
    val result: String,
    val data: List<alarmTonecategoryEntity>
)
