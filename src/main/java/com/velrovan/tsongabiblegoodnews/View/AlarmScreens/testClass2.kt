package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

// One ring time of an alarm.
data class testClass2(
    val id: Int,
    val timestamp: Long
)
