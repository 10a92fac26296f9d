package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

// An active alarm with the weekdays it rings on.
data class testClass(
    val id: Int,
    val isrepeat: Boolean,
    val timestamp: Long,
    val days: List<Int>?
)
