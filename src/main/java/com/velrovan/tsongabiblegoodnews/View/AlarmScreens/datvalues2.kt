package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

// One coming ring of an alarm.
data class datvalues2(
    val timstamp: Long,
    val hour: Int,
    val minute: Int,
    val isRepeat: Boolean,
    val id: Int
)
