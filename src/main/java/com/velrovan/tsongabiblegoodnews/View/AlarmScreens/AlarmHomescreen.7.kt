package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.alarmScreenviewmodel.alarmclock_viewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Builds one timestamp per active alarm and repeat day, then describes the gap to the nearest
 * future one.
 */
fun DateCount(getListofAlarm: List<alarmclockentity>): String {
    val filteredAlarms = getListofAlarm.filter { it.isAlarmActive }
        .map { alarmItem ->
            datvalues(
                alarmItem.hour,
                alarmItem.minite,
                if (alarmItem.isRepeatEnable) {
                    // Positions match Calendar.SUNDAY (1) through SATURDAY (7); -1 marks a day
                    // that is off and is skipped below.
                    listOf(
                        if (alarmItem.sun) 1 else -1,
                        if (alarmItem.mon) 2 else -1,
                        if (alarmItem.tue) 3 else -1,
                        if (alarmItem.wed) 4 else -1,
                        if (alarmItem.thu) 5 else -1,
                        if (alarmItem.fri) 6 else -1,
                        if (alarmItem.sat) 7 else -1
                    )
                } else null,
                alarmItem.id
            )
        }


    val combinedTimes = mutableListOf<datvalues2>()

    for (time in filteredAlarms) {
        // A repeating alarm with every day off still yields seven -1 entries, not an empty list,
        // so it takes the else branch and adds nothing.
        if (time.repeatDays.isNullOrEmpty()) {
            // For entries without repeat days
            val calendar = Calendar.getInstance()
            // Uses today's date with the current seconds and milliseconds kept, so an alarm whose
            // time has already passed today gets a past timestamp and is filtered out.
            calendar[Calendar.HOUR_OF_DAY] = time.hour
            calendar[Calendar.MINUTE] = time.minute
            combinedTimes += datvalues2(
                timstamp = calendar.timeInMillis, hour = time.hour, minute = time.minute, isRepeat = false, id = time.id
            )
        } else {
            for (dayOfWeek in time.repeatDays) {
                if (dayOfWeek != -1) {
                    // For entries with repeat days
                    val calendar = Calendar.getInstance()
                    // Calendar resolves this within the current week, so the date can fall before
                    // today; those entries are dropped by the future-only filter below.
                    calendar[Calendar.DAY_OF_WEEK] = dayOfWeek
                    calendar[Calendar.HOUR_OF_DAY] = time.hour
                    calendar[Calendar.MINUTE] = time.minute
                    combinedTimes += datvalues2(
                        timstamp = calendar.timeInMillis, hour = time.hour, minute = time.minute, isRepeat = true, id = time.id
                    )
                }
            }
        }
    }

    val calendar = Calendar.getInstance()
    // Sorting before filtering makes first() the nearest future alarm.
    val currentTime = combinedTimes.sortedBy { it.timstamp }.filter { it.timstamp > calendar.timeInMillis }

    if (currentTime.isNotEmpty()) {
        println("highLevel ${currentTime.first()}")
    }
    // Returns an empty string when no active alarm lies in the future.
    return if (currentTime.isNotEmpty()){ "alarm in ${hourDifference(currentTime.first().timstamp).hour} hour ${hourDifference(currentTime.first().timstamp).minite} minite"} else ""
}

fun getDayOfWeekName(dayOfWeek: Int): String {
    val daysOfWeek = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    // dayOfWeek must be 1 (Sunday) to 7 (Saturday); any other value throws an index exception.
    return daysOfWeek[dayOfWeek - 1]
}

/**
 * Returns null for an empty list; alarms due today are tracked apart from the rest and preferred
 * when sooner.
 */
fun getNextRingAlarm(alarms: List<datvalues>): datvalues? {
    if (alarms.isEmpty()) return null

    val now = Calendar.getInstance()
    val currentDayOfWeek = now.get(Calendar.DAY_OF_WEEK)
    val currentHour = now.get(Calendar.HOUR_OF_DAY)
    val currentMinute = now.get(Calendar.MINUTE)

    var closestAlarm: datvalues? = null
    var closestTimeInMillis = Long.MAX_VALUE
    var nextTodayAlarm: datvalues? = null
    var nextTodayTimeInMillis = Long.MAX_VALUE

    for (alarm in alarms) {
        val alarmTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, alarm.hour)
            set(Calendar.MINUTE, alarm.minute)
        }

        // A null repeatDays counts as not due today.
        val isExecutedOnCurrentDay = alarm.repeatDays?.contains(currentDayOfWeek) == true

        if (isExecutedOnCurrentDay) {
            // If alarm is due to ring today
            if (alarmTime.before(now)) {
                // If the alarm is due today but the time has passed, move it to the next day
                alarmTime.add(Calendar.DAY_OF_WEEK, 1)
            }

            val timeDifference = alarmTime.timeInMillis - now.timeInMillis

            if (timeDifference < nextTodayTimeInMillis) {
                nextTodayTimeInMillis = timeDifference
                nextTodayAlarm = alarm
            }
        } else {
            // For alarms that are not due to ring today
            val timeDifference = alarmTime.timeInMillis - now.timeInMillis

            if (timeDifference < closestTimeInMillis) {
                closestTimeInMillis = timeDifference
                closestAlarm = alarm
            }
        }
    }

    // Prioritize nextTodayAlarm if it exists and is sooner than the closestAlarm
    return if (nextTodayAlarm != null && (closestAlarm == null || nextTodayTimeInMillis < closestTimeInMillis)) {
        nextTodayAlarm
    } else {
        closestAlarm
    }
}

fun hourDifference(storeTimestamp : Long): timevalue {
    val compareOutputtimeStamp = Calendar.getInstance().timeInMillis
    // Define the date format
    val hourDateFormat = SimpleDateFormat("HH")
    val minuiteDateFormat = SimpleDateFormat("mm")
    // Get current time and alarm time in the same format
    val startHour = hourDateFormat.format(storeTimestamp)
    val startminite = minuiteDateFormat.format(storeTimestamp)
    val currentHour = hourDateFormat.format(compareOutputtimeStamp)
    val currentminite = minuiteDateFormat.format(compareOutputtimeStamp)

    // Wraps across midnight, e.g. alarm hour 07 and current hour 22 give 24 - 15 = 9; alarm 22 and
    // current 07 give 15.
    val hour = if(startHour.toInt() < currentHour.toInt()) 24-(currentHour.toInt() - startHour.toInt()) else (startHour.toInt() - currentHour.toInt())
    // Only the current minute is used, e.g. 22:15 gives 45.
    val minite = 60 - (currentminite.toInt())

    return timevalue(hour,minite)
}

/**
 * Returns an empty string when no alarm is active, otherwise the duration text to the next alarm.
 */
fun LogicThree(mainActivity: MainActivity): String {
    val finalListvalue = mutableListOf<Long>()
    val activeAlarmList = ViewModelProvider(mainActivity).get(alarmclock_viewModel::class.java)
    val getAlarmist = activeAlarmList.getActiveAlarmList(true)
    var daysvalueconvert = ""
    if (!getAlarmist.isNullOrEmpty()) {

        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val nonRepeatingAlarmValues = activeAlarmList.getNonRepeatingObjects(false,Calendar.getInstance().timeInMillis,true)

        // Slot index is Calendar day minus one: Sunday is 0, Saturday is 6.
        val sortedAlarmList = MutableList<List<Long>>(7){ emptyList() }
        // dayDiff counts days ahead to that weekday, e.g. today Wednesday (4) gives (1 - 4 + 7) %
        // 7 = 4 for Sunday.
        sortedAlarmList[0] = activeAlarmList.getSundayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (1 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            // dayDiff 0 keeps today's date even if that time has passed today.
            if (dayDiff > 0) {
                // Calendar is lenient, so a day past month end rolls into the next month.
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar.timeInMillis
        }
        sortedAlarmList[1] = activeAlarmList.getMondayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (2 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[2] = activeAlarmList.getTuedayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (3 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[3] = activeAlarmList.getWeddayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (4 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[4] = activeAlarmList.getthusdayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (5 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }


        sortedAlarmList[5] = activeAlarmList.getfridayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (6 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        sortedAlarmList[6] = activeAlarmList.getsatdayActiveAlarmList(isalarmActive = true, isrepeating = true).map { alarm ->
            val dayDiff = (7 - currentDay + 7) % 7
            val calendar = Calendar.getInstance()
            if (dayDiff > 0) {
                calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + dayDiff
            }
            calendar[Calendar.HOUR_OF_DAY] = alarm.hour
            calendar[Calendar.MINUTE] = alarm.minite
            calendar[Calendar.SECOND] = 20
            calendar.timeInMillis
        }

        // Rotate the week so that today's alarms come first
        val LoopList = sortedAlarmList.subList(currentDay - 1, sortedAlarmList.size) + sortedAlarmList.subList(0, currentDay - 1)
        // With today Wednesday (4), the order becomes slots 3..6 then 0..2.
        println("LoopList $LoopList")

        if (LoopList.isNotEmpty()){
            println("LoopList Loop ${LoopList.size}")
                // Only when no repeating alarm exists at all are the non-repeating timestamps used
                // alone.
                if (LoopList[0].isEmpty() && LoopList[1].isEmpty() && LoopList[2].isEmpty() && LoopList[3].isEmpty() && LoopList[4].isEmpty() && LoopList[5].isEmpty() && LoopList[6].isEmpty()){
                    finalListvalue += nonRepeatingAlarmValues.map { it.timestamp }
                    println("Non repeating value $finalListvalue")
                }else{
                    var countvalue = 0
                    for (listofList in LoopList){
                        val value = listofList?.find { alarm ->
                            alarm > Calendar.getInstance().timeInMillis
                        }
                        if (listofList != null && listofList.isNotEmpty()){
                            if (value != null){

                                // The whole day's list is added, including times already past; the
                                // sorted search below picks the future one.
                                finalListvalue += listofList
                                if (!finalListvalue.containsAll(nonRepeatingAlarmValues.map { it.timestamp })){
                                    finalListvalue += nonRepeatingAlarmValues.map { it.timestamp }
                                }

                                println("finalListValue $countvalue $finalListvalue")
                                // Stops at the first day, counted from today, that has a future
                                // alarm.
                                break

                            }

                        }
                        countvalue++
                        println("countvalue $countvalue $finalListvalue")
                        if (LoopList.indexOf(listofList) == LoopList.size - 1){
                            if (!finalListvalue.containsAll(nonRepeatingAlarmValues.map { it.timestamp })){
                                finalListvalue += nonRepeatingAlarmValues.map { it.timestamp }
                            }
                        }
                    }
                }


            println("LoopList finalListvalue  $finalListvalue")
            if (finalListvalue.isNotEmpty()) {
                // Picks the earliest future timestamp, falling back to the first collected value
                // when none lies ahead.
                val oneAlarmTime = finalListvalue.sorted().find {
                    it > Calendar.getInstance().timeInMillis
                }?.let {
                    finalListvalue.sorted().find { alarm ->
                        alarm > Calendar.getInstance().timeInMillis
                    }
                } ?: finalListvalue.first()

                if (oneAlarmTime != null) {
                    println("daysvalueconvert ${getDuration(oneAlarmTime,Calendar.getInstance().timeInMillis)}")
                }

                daysvalueconvert = if (oneAlarmTime != null) {
                    // Seconds are zeroed on the current time while milliseconds stay as they are.
                    val value = Calendar.getInstance().apply {
                        this.set(Calendar.SECOND, 0)
                    }
                    getDuration(oneAlarmTime,value.timeInMillis)

                } else ""

            }

        }


    }
    return daysvalueconvert
}
