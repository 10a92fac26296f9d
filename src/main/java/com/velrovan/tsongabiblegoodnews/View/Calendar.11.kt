/*
 * Fetches a newer version of one calendar's festival and applies it in three places: the local
 * festival store, shared top-level display values, and the cached festival list. The two view
 * models are obtained here, and the request is sent asynchronously, so the function returns before
 * any of that happens. Only the first item of the response data is used. The shared
 * updateApiCheckAndHit flag is reset to 0 once a callback finishes, except when the response is
 * not successful.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.festivalUpdateApi.CalendarFestivalUpdateEntity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Requests the updated festival for the calendar, stores it locally and refreshes the cached list.
fun calendarContentUpdate(calendarid: String, calendar_version: String, mainActivity: MainActivity) {
    // The "M" and "d" patterns give the month and day of festivel_date without leading zeros, for
    // example 3 and 7 rather than 03 and 07.
    val simpleDateFormat = SimpleDateFormat("M")
    val simpleDateFormat2 = SimpleDateFormat("d")
    // ViewModelProvider scoped to the activity returns the same view model instances that other
    // code on this activity already holds.
    val apifestivalviewmodel = ViewModelProvider(mainActivity).get(api_festival_viewmodel::class.java)
    var festivalroomviewmodel = ViewModelProvider(mainActivity).get(local_festival_srotage_viewmodel::class.java)

    // enqueue only schedules the call, and either onResponse or onFailure runs later.
    apifestivalviewmodel.UpdateCalendarApi(calendarid, calendar_version).enqueue(object: Callback<CalendarFestivalUpdateEntity> {
        override fun onResponse(
            call: Call<CalendarFestivalUpdateEntity?>,
            response: Response<CalendarFestivalUpdateEntity?>
        ) {
            // A non-2xx response returns here without calling updateApiCheckAndHit = 0, so the
            // flag keeps its current value on this path only.
            if (!response.isSuccessful()) {
                return
            }
            // A null body or null result makes this comparison false, so such responses take the
            // else branch.
            if (response.body()?.result.equals("1")) {
                if (response.body()!!.data != null) {
                    if (response.body()!!.data.isNotEmpty()) {
                        if (response.body()!!.data.size > 0) {
                            // The stored row for this calendar provides the id and popup flag.
                            // Reusing its id makes the update replace that row instead of adding a
                            // new one.
                            val savedFestival =
                                festivalroomviewmodel.getIdFormtheCalendarId(
                                    calendarid
                                )
                            // The saved is_popup_showed value is carried over so that refreshed
                            // content does not change whether the popup was already shown.
                            val new_is_popup_showed = savedFestival.is_popup_showed
                            // The arguments are positional and must follow the constructor's
                            // parameter order. Month and day are passed as formatted strings,
                            // placed just before version.
                            val newfestivalroomviewmodel =
                                newFestivalStorageClass(
                                    savedFestival.id,
                                    response.body()!!.data[0].background_image, response.body()!!.data.get(
                                        0
                                    )
                                        .book_number,
                                    response.body()!!.data.get(0).calendar_id,
                                    response.body()!!.data.get(0).category_id,
                                    response.body()!!.data.get(0).chapter_number,
                                    response.body()!!.data.get(0).country,
                                    response.body()!!.data.get(0).district,
                                    response.body()!!.data.get(0).fasting_end_date,
                                    response.body()!!.data.get(0).fasting_start_date,
                                    response.body()!!.data.get(0).festivel_date,
                                    response.body()!!.data.get(0).festivel_description,
                                    response.body()!!.data.get(0).festivel_image,
                                    response.body()!!.data.get(0)
                                        .festivel_short_description,
                                    response.body()!!.data.get(0).festivel_title,
                                    response.body()!!.data.get(0).festivel_type,
                                    response.body()!!.data.get(0).last_fetched_year,
                                    response.body()!!.data.get(0).state,
                                    response.body()!!.data.get(0).theme_color,
                                    response.body()!!.data.get(0).verse_number,
                                    response.body()!!.data.get(0).year,
                                    simpleDateFormat.format(response.body()!!.data.get(0).festivel_date),
                                    simpleDateFormat2.format(response.body()!!.data.get(0).festivel_date),
                                    response.body()!!.data.get(0).version,
                                    response.body()!!.data.get(0)
                                        .is_holiday, new_is_popup_showed
                                )
                            // The local row is rewritten before the in-memory values below are
                            // changed.
                            festivalroomviewmodel.updateFestivalData(
                                newfestivalroomviewmodel

                            )
                            // These shared top-level values take the updated image, title, theme
                            // colour and short description from the first item.
                            image = response.body()!!.data.get(0).background_image
                            festival_name = response.body()!!.data.get(0).festivel_title
                            buttoncolor = response.body()!!.data.get(0).theme_color
                            description = response.body()!!.data.get(0).festivel_short_description

                            // replace the cached entry of this calendar with the updated one
                            val savedFestivalData =
                                allfestivaldetails_arraylist.find { it.calendar_id == calendarid }
                            // The position is looked up by identity of the found element, which
                            // needs an entry with this calendar id to be in the list.
                            val currentposition =
                                allfestivaldetails_arraylist.indexOf(savedFestivalData)
                            allfestivaldetails_arraylist.set(
                                currentposition,
                                newfestivalroomviewmodel
                            )
                        }
                    }
                }
                // This reset runs for every response whose result is "1", even when data is null
                // or empty.
                updateApiCheckAndHit = 0
            } else {
                // Any result other than "1" is only logged before the flag is cleared.
                println("calendaridandverstionelse " + response.body()?.result + " " + calendarid + " " + calendar_version)
                updateApiCheckAndHit = 0

            }
        }

        // A failed call, such as a network or parsing error, changes no stored or cached data.
        override fun onFailure(call: Call<CalendarFestivalUpdateEntity?>, t: Throwable) {
            println("calendaridandverstionfail  " +calendarid + " " + calendar_version+ " " + t.message)
            // Clearing the flag here means the outcome of a failed call matches a completed one
            // with no usable data.
            updateApiCheckAndHit = 0

        }
    })
}
