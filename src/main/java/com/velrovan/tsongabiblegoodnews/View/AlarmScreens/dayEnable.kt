package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

// One weekday of the alarm editor's repeat row (day is "Mon" ... "Sun").
data class dayEnable(
    val day: String,
    var enable: Boolean
)
