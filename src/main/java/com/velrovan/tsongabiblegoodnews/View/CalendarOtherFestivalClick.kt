/*
 * Click action for an other-festival card. It copies the chosen entry's image, title, theme
 * colour, descriptions and formatted date into shared top-level state, opens the popup through
 * popupfestival1 and records the index in festivalindexgetter. When checkForInternet reports a
 * connection, it also calls calendarContentUpdate with the entry's calendar_id and version.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.Function0
import kotlin.jvm.internal.Ref

class CalendarOtherFestivalClick
    (private val othersFestivals: Ref.ObjectRef<ArrayList<newFestivalStorageClass>>, private val index: Int, private val mainActivity: MainActivity) :
    Function0<Unit> {
    override operator fun invoke() {
        val calendar_id = othersFestivals.element[index].calendar_id
        val version = othersFestivals.element[index].version
        image = othersFestivals.element[index].background_image
        festival_name = othersFestivals.element[index].festivel_title
        buttoncolor = othersFestivals.element[index].theme_color
        description = othersFestivals.element[index].festivel_short_description
        utils.festivalcontent = othersFestivals.element[index].festivel_description
        val formatter10 = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        // Month is 1-based, so month 3 picks monthlist[2] and keeps its first three characters,
        // giving a dd-MMM-yyyy shaped string; a month outside 1 to the list size throws.
        val festivalDate = othersFestivals.element[index].date + "-" + monthlist[
            Integer.parseInt(othersFestivals.element[index].month) - 1
        ].substring(0, 3) + "-" + othersFestivals.element[index].year
        date = festivalDate
        updateApiCheckAndHit = 1
        if (checkForInternet(mainActivity) && updateApiCheckAndHit == 1) {
            popupfestival1.value = true
            println("commming inside")
            calendarContentUpdate(calendar_id, version, mainActivity)
        } else {
            popupfestival1.value = true
        }
        festivalindexgetter = index
    }
}
