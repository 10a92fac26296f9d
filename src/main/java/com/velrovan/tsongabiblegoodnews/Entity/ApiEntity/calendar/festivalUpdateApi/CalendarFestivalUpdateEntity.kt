package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.festivalUpdateApi

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.getAlldataApi.Data

// data holds the festival when the server has a newer version than the one asked about.
data class CalendarFestivalUpdateEntity(
    val result: String,
    val data: List<Data>
)
