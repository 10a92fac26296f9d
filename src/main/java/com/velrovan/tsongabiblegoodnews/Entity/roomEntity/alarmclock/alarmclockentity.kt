package com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

// An alarm of the alarm clock; it travels in intents as a Serializable extra.
@Entity
data class alarmclockentity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val timestamp: Long,
    val hour: Int,
    val minite: Int,
    val isAlarmActive: Boolean,
    val alarmTitle: String,
    val isSnoozeEnable: Boolean,
    val snoozeTime: Int,
    val isRepeatEnable: Boolean,
    val mon: Boolean,
    val tue: Boolean,
    val wed: Boolean,
    val thu: Boolean,
    val fri: Boolean,
    val sat: Boolean,
    val sun: Boolean,
    val empojiIndex: Int,
    val setBeforeNotification: Int,
    val alarmSound: String?,
    val isVibrationEnable: Boolean
) : Serializable
