/*
 * Returns a click handler that copies the chosen festival's fields into shared state, builds a
 * day-month-year label and opens popupfestival1, calling calendarContentUpdate first when online.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.text.SimpleDateFormat
import java.util.Locale

fun festivalItemClick(festivals: ArrayList<newFestivalStorageClass>, index: Int, mainActivity: MainActivity): () -> Unit {
    return {
        val tempCalendarId = festivals[index].calendar_id
        val tempversion = festivals[index].version

        image = festivals[index].background_image
        festival_name = festivals[index].festivel_title
        buttoncolor = festivals[index].theme_color
        description = festivals[index].festivel_short_description
        utils.festivalcontent = festivals[index].festivel_description

        val formatter = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val startdate = festivals[index].date
        // Month is a 1-based numeric string, so "3" selects monthlist[2], which is cut to its
        // first three characters; a non-numeric or out-of-range month throws.
        val monthstart = monthlist[Integer.parseInt(festivals[index].month) - 1].substring(0, 3)
        val year = festivals[index].year

        date = "${startdate}-${monthstart}-${year}"

        updateApiCheckAndHit = 1
        // updateApiCheckAndHit was set to 1 just above, so this branch follows checkForInternet;
        // in both branches the popup opens.
        if (checkForInternet(mainActivity) && updateApiCheckAndHit == 1) {
            popupfestival1.value = true
            println("commming inside")
            calendarContentUpdate(tempCalendarId, tempversion, mainActivity)
        } else {
            popupfestival1.value = true
        }

        // The index is recorded only after the popup flag and the optional content update.
        festivalindexgetter = index
    }
}
