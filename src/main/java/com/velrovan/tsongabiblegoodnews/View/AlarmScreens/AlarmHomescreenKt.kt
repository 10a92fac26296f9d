/*
 * Turns stored alarm rows into one next trigger time and a readable countdown string.
 * NewLogicImplemented keeps active alarms and turns each repeating one into one timestamp per
 * enabled weekday of the current week. It then picks the earliest time still in the future, or the
 * earliest past one if none is ahead. differencevalueFind calls it and reduces the gap from now to
 * a day count, or to hours and minutes on the same date. getDuration builds a similar string from
 * two explicit timestamps, and no state is kept between calls.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.runtime.State
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

// It computes alarm durations, picks the next alarm and describes the time left.

fun getDuration(endTimeStamp:Long,initialTimeStamp:Long): String {
    val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")

    try {
        println("inttial time ${dateFormat.format(initialTimeStamp)}  end time ${  dateFormat.format(endTimeStamp)}")
        // Formatting to whole seconds and parsing back drops the milliseconds, so the difference
        // below counts only whole seconds.
        val getcurrentDate = dateFormat.format(initialTimeStamp)
        val getendDate = dateFormat.format(endTimeStamp)
        val date1: Date = dateFormat.parse(getcurrentDate)
        val date2: Date = dateFormat.parse(getendDate)
        val difference: Long = date2.time - date1.time
        // Each unit is taken modulo the next larger one; e.g. a difference of 3,930,000 ms gives 1
        // hour, 5 minutes and 30 seconds.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(difference) % 60
        val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) % 60
        val hours = TimeUnit.MILLISECONDS.toHours(difference) % 24
        val days = TimeUnit.MILLISECONDS.toDays(difference) % 365
        val yearsInDays = TimeUnit.MILLISECONDS.toDays(difference) / 365L

        print("Difference between two dates is: ")
        println("$yearsInDays years, $days days, $hours hours, $minutes minutes, $seconds seconds")
        // The first nonzero unit picks the text, and years are not used; the 3,930,000 ms example
        // becomes "Alarm in 1 hours 5 minutes".
        return if(days != 0L){
            "Alarm in $days days"
        }else if (hours != 0L){
            "Alarm in $hours hours $minutes minutes"
        }else if (minutes != 0L){
            "Alarm in $minutes minutes"
        }else{
            "Alarm in less than 1 minute"
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // Reached only after a ParseException, giving an empty string.
    return ""
}





/**
 * Returns the alarm to show next as a testClass2 holding an id and a trigger time.
 */
fun NewLogicImplemented(getListofAlarm: List<alarmclockentity>): testClass2 {
    val activeAlarms = getListofAlarm.filter { it.isAlarmActive }
    val newList = activeAlarms.map {
        testClass(it.id,it.isRepeatEnable,it.timestamp,if (it.isRepeatEnable) {
            // Seven slots in Sunday-first order; an enabled day holds its Calendar.DAY_OF_WEEK
            // number (Sunday 1 to Saturday 7), otherwise -1.
            listOf(
                if (it.sun)1 else -1,
                if (it.mon)2 else -1,
                if (it.tue)3 else -1,
                if (it.wed)4 else -1,
                if (it.thu)5 else -1,
                if (it.fri)6 else -1,
                if (it.sat)7 else -1,
            )
        } else {
            val currentTime = Calendar.getInstance().apply {
                this.timeInMillis = it.timestamp
            }
            // A one-off alarm gets the same seven-slot shape with only the weekday of its stored
            // timestamp filled, e.g. a Wednesday timestamp gives [-1,-1,-1,4,-1,-1,-1].
            listOf(
                if (currentTime.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)currentTime.get(Calendar.DAY_OF_WEEK) else -1 ,
                if (currentTime.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)currentTime.get(Calendar.DAY_OF_WEEK) else -1 ,
                if (currentTime.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)currentTime.get(Calendar.DAY_OF_WEEK) else -1 ,
                if (currentTime.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)currentTime.get(Calendar.DAY_OF_WEEK) else -1,
                if (currentTime.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY )currentTime.get(Calendar.DAY_OF_WEEK) else -1 ,
                if (currentTime.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY   )currentTime.get(Calendar.DAY_OF_WEEK) else -1 ,
                if (currentTime.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY )currentTime.get(Calendar.DAY_OF_WEEK) else -1,
            )
        })
    }

    //make a Calendar Object
    //get a timestamp depending on the day
    val generatedList = arrayListOf<testClass2>()

    newList.forEach{
        // One-off alarms keep their stored timestamp as is, and their day list is not read.
        if (!it.isrepeat){
            generatedList.add(
                testClass2(it.id,it.timestamp)
            )
        }else{
            it.days!!.forEach { day ->
                if (day != -1){
                    // Setting DAY_OF_WEEK on the current Calendar keeps this week, and the time of
                    // day is taken from the alarm's stored time.
                    val alarmTime = Calendar.getInstance().apply {
                        this.timeInMillis = it.timestamp
                    }
                    val currentTime = Calendar.getInstance().apply {
                        this.set(Calendar.DAY_OF_WEEK,day)
                        this.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY))
                        this.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE))
                        this.set(Calendar.SECOND, alarmTime.get(Calendar.SECOND))
                        this.set(Calendar.MILLISECOND, alarmTime.get(Calendar.MILLISECOND))
                    }
                    // A repeating alarm adds one entry per enabled day, so one id can appear up to
                    // seven times.
                    generatedList.add(
                        testClass2(it.id,currentTime.timeInMillis)

                    )
                }
            }
        }
    }

    //split the List according to the day it will trigger
    val currentTime = java.util.Calendar.getInstance().getTimeInMillis()

    val sortedList = generatedList.sortedBy {
        it.timestamp
    }

    // Entries before now go here and entries after now go into Less below, so an entry exactly at
    // now is in neither.
    val Greate = sortedList.filter {
        it.timestamp < currentTime
    }

    val Less = sortedList.filter {
        it.timestamp > currentTime
    }

    println("generatedList $generatedList")
    println("SOrtedList $sortedList")
    println("CurrentTimeStamp $currentTime")
    println("Greate List $Less")
    println("Less List $Less")

    // Future entries come first and each part is already in time order, so first() is the soonest
    // upcoming trigger, or the earliest past one if none is upcoming.
    val newlistValue = (Less + Greate)

    val formatter = SimpleDateFormat("dd/MM/yyyy")
    println("NewListValue ${newlistValue.map { formatter.format(it.timestamp) }}")
    return if (newlistValue.isNotEmpty()){
        newlistValue.first()
    }else{
        // With nothing to pick, id 0 and timestamp 0 are returned.
        testClass2(0, 0)
    }
}


/**
 * Builds the countdown text for the alarm chosen by NewLogicImplemented, measured from the current
 * time.
 */
fun differencevalueFind(getListofAlarm: List<alarmclockentity>): String {
    val checkValue = NewLogicImplemented(getListofAlarm)

    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    val dateFormat1 = SimpleDateFormat("HH:mm")
    val timeMillis = Calendar.getInstance().timeInMillis
    val test_69=dateFormat.format(timeMillis)
    val timeStamp = timeMillis
    val getAlarmTime = dateFormat1.format(timeStamp)
    val getListDate = dateFormat.format(checkValue.timestamp)
    val getListTime = dateFormat1.format(checkValue.timestamp)
    val getListHours = getListTime.split(":").first().toInt()
    val getListminutes = getListTime.split(":").last().toInt()
    val getAlarmHours = getAlarmTime.split(":").first().toInt()
    val getAlarmminutes = getAlarmTime.split(":").last().toInt()

    // The hour gap borrows one when the alarm minute is below the current minute, then wraps into
    // 0 to 23; e.g. now 22:50 and alarm 07:10 give 7-22-1 = -16, plus 24 = 8 hours, and minutes
    // 10-50+60 = 20.
    var getHoursValue = getListHours - getAlarmHours
    if (getListminutes < getAlarmminutes){
        getHoursValue -= 1
    }
    if (getHoursValue< 0){
        getHoursValue += 24
    }

    var getminutesValue = getListminutes - getAlarmminutes
    if (getminutesValue < 0){
        getminutesValue += 60
    }

    val test = Calendar.getInstance().timeInMillis - checkValue.timestamp
    println("datvalues $test_69 <--> ${timeMillis}  ==   ${getListDate} <--> ${checkValue.timestamp}")



    // Comparing the dd/MM/yyyy strings decides between a day count and an hours-and-minutes text;
    // in the latter the hour part is left out when it is zero.
    return if (test_69 != getListDate){
        val getAlarmSplitday = test_69.split("/").first().toInt()
        val getAlarmSplitmonth = test_69.split("/")[0].toInt()
        val getAlarmSplityear = test_69.split("/").last().toInt()
        val getListSplitday = getListDate.split("/").first().toInt()
        val getListSplitmonth = getListDate.split("/")[0].toInt()
        val getListSplityear = getListDate.split("/").last().toInt()
        var findDuration = 0
        if (test_69 != getListDate){
            // Both dates parse to local midnight, and dividing by one day and rounding absorbs a
            // 23- or 25-hour day around a clock change. A negative count, from a weekly slot
            // earlier this week, is moved forward by 7.
            findDuration += Math.round((dateFormat.parse(getListDate).time - dateFormat.parse(test_69).time) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
           if (findDuration <  0){
              findDuration += 7
           }
        }
        println("Alarm Will trigger --- >${findDuration}   =====  ${TimeUnit.MILLISECONDS.toDays(test)}days $getListDate  $getListTime")
        "Alarm  in $findDuration day"
    }else{
        println("Alarm Will trigger else ${ getHoursValue} hours ${getminutesValue} minites    $getListDate  $getListTime\"")
        "Alarm in ${ if (getHoursValue != 0)"$getHoursValue hours" else ""}  $getminutesValue minites "
    }

}



private
/**
 * Reading value inside a composable makes that composition recompose when the state changes.
 */
fun showAnimationBoxState(state: State<Boolean>) = state.value
