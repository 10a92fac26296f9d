/*
 * Click handler that moves the shared calendar to the first of the chosen month. It records the
 * month's day count minus one (30 for a 31-day month), its name, its year and its starting
 * weekday, then toggles the month popup open or closed.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState
import java.util.Calendar

internal class MonthSelect(private val index: Int,private val festivalYear1:MutableState<Int>) : () -> Unit {
    override fun invoke() {
        loaderLazyColumn=true
        filterEnable=true
        // Setting day 1 first keeps a later day, such as the 31st, from rolling February over into
        // March.
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.MONTH,index)
        days = calendar.getActualMaximum(Calendar.DATE) - 1
        month= month_date.format(calendar.timeInMillis)
        festivalYear1.value = calendar.get(Calendar.YEAR)
        calendar.set(Calendar.DATE, 1)
        daystartwith = calendar[Calendar.DAY_OF_WEEK]
        if (popup2.value!="MonthOn"){
            popup2.value="MonthOn"
            popup.value=true
        }
        else{
            popup2.value="MonthOff"
            popup.value=false
        }
    }
}
