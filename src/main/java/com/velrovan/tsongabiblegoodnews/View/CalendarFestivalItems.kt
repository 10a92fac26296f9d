/*
 * Renders one festival entry through mobile_view_festival_content_Card, passing a lambda that
 * copies the entry at index (image, title, theme color, descriptions, a built date string) into
 * shared top-level state. It then opens the festival popup via popupfestival, calling
 * calendarContentUpdate first when online, and records the index in festivalindexgetter.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun LazyItemScope.CalendarFestivalItems(
    index: Int,
    allvaluegetterFestival: ArrayList<newFestivalStorageClass>,
    currentdtae: Date,
    mainActivity: MainActivity
) {
    mobile_view_festival_content_Card(
        index,
        allvaluegetterFestival,
        currentdtae,
        formatter12,
        {
            val calendarId = allvaluegetterFestival.get(index).calendar_id
            val version = allvaluegetterFestival.get(index).version
            image = allvaluegetterFestival.get(index).background_image
            festival_name = allvaluegetterFestival.get(index).festivel_title
            buttoncolor = allvaluegetterFestival.get(index).theme_color
            description = allvaluegetterFestival.get(index).festivel_short_description
            utils.festivalcontent = allvaluegetterFestival[index].festivel_description
            val targetFormat1 = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val date1 = allvaluegetterFestival.get(index).date
            // month is read as a 1-based number: "3" picks monthlist[2] and keeps its first three
            // characters; a value outside 1..monthlist.size, or one that is not numeric, throws.
            val mon: String = monthlist.get(allvaluegetterFestival.get(index).month.toInt() - 1).substring(0,3)
            val mon1 = allvaluegetterFestival.get(index).year
            date = date1 + "-" + mon + "-" + mon1
            updateApiCheckAndHit = 1
            // updateApiCheckAndHit was just set to 1, so the branch taken depends only on
            // checkForInternet; both paths open the popup.
            if (checkForInternet(mainActivity) && updateApiCheckAndHit == 1) {
                popupfestival.value = true
                println("commming inside")
                calendarContentUpdate(calendarId, version, mainActivity)
            } else {
                popupfestival.value = true
            }
            festivalindexgetter = index
        }
    )
}
