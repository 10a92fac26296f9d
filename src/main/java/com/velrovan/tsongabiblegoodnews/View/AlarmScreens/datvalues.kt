package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

// An active alarm's time with its repeat days (Calendar day numbers, -1 for a day that is off).
data class datvalues(
    val hour: Int,
    val minute: Int,
    val repeatDays: List<Int>?,
    val id: Int
)
