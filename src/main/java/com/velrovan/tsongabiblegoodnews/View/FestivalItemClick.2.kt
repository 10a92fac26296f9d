/*
 * Opens the festival popup for the entry at index in the festival list. It copies that entry's
 * colour, image, title and descriptions into shared state, and builds the display string in date.
 * When checkForInternet succeeds, it also calls calendarContentUpdate with the entry's calendar_id
 * and version.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * A null list or an out-of-range index throws. date is built from the stored one-based month: day
 * 07 and month 1 give "07-" plus the first three letters of monthlist[0], then "-" and the year.
 */
fun calendarFestivalClick( allvaluegetter_festival: ArrayList<newFestivalStorageClass>?,index: Int,mainActivity: MainActivity)={
        val calendar_id=allvaluegetter_festival!![index].calendar_id
        val version=allvaluegetter_festival!![index].version

        buttoncolor= allvaluegetter_festival!![index].theme_color
        image= allvaluegetter_festival!![index].background_image
        festival_name= allvaluegetter_festival!![index].festivel_title
        description= allvaluegetter_festival!![index].festivel_short_description
        utils.festivalcontent= allvaluegetter_festival!![index].festivel_description
        val dateformat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        var calendar = Calendar.getInstance()
        calendar.set(
            Calendar.MONTH, allvaluegetter_festival!![index].month.toInt()
        )
        calendar.set(
            Calendar.YEAR, allvaluegetter_festival!![index].year.toInt()
        )
        calendar.set(
            Calendar.DATE, allvaluegetter_festival!![index].date.toInt()
        )

        date=(allvaluegetter_festival!![index].date)+"-"+(monthlist[(allvaluegetter_festival!![index].month.toInt()) - 1]).substring(0,3)+"-"+(allvaluegetter_festival!![index].year)
        updateApiCheckAndHit = 1

        if ((checkForInternet(mainActivity)) && (updateApiCheckAndHit== 1)
        ) {
            println("commming inside")
            popupfestival.value = true
            // updateApiCheckAndHit is set to 1 just above, so only the internet check decides
            // whether calendarContentUpdate runs.
            calendarContentUpdate(calendar_id, version, mainActivity)
        } else {

            // Both branches show the popup, and festivalindexgetter records the chosen index
            // afterwards.
            popupfestival.value = true
        }
        festivalindexgetter=index
}
