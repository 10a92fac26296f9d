/*
 * Computes month lengths for a festival calendar and keeps locally stored festivals in step with a
 * remote calendar service. roomhandler reads the stored list for a year and festival type and
 * sends the last element's last_fetched_year, or "0", to api_festival_viewmodel. On a result of
 * "1" it turns each returned item into a newFestivalStorageClass row and passes the list to
 * local_festival_srotage_viewmodel.insertdata. It shares the top-level flags filterEnable and
 * otherFestivalApiCall with other code, and it reports completion by setting apiloader to false; a
 * non-200 response skips that step.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.getAlldataApi.festivalstorage
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Response

/**
 * Returns the number of days in the given 1-based month of festival_year; for example, month 2 in
 * a leap year resolves to Calendar.FEBRUARY and returns 29.
 */
@Composable
fun monthlaststartdayscount(
    festival_year: MutableState<Int>,
    month: Int
): Int {

    var calendar = Calendar.getInstance()
    // The day is pinned to 1 before the month is set so the resolved date stays inside the target
    // month; keeping today's day of month, say 31, would roll a February request over into March.
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.YEAR, festival_year.value)
    // Calendar months are 0-based, so 1..12 maps to 0..11; a month of 0 becomes 12, which the
    // default lenient Calendar resolves to January of the following year, giving 31.
    calendar.set(Calendar.MONTH, if (month == 0) 12 else month  - 1)

    // getActualMaximum works on the resolved year and month, so leap years are taken into account.
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}

/**
 * Same computation as monthlaststartdayscount, but the year comes in as a plain Int rather than
 * from a MutableState.
 */
@Composable
fun monthlaststartdayscount_mob(
    year: Int,
    month: Int
): Int {

    var calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, if (month == 0) 12 else month  - 1)

    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}


/**
 * Both ViewModels are looked up through ViewModelProvider(mainActivity), so they are the instances
 * shared with other code using the same activity. The request runs asynchronously and this
 * function returns before it finishes; callers learn of completion only through apiloader and
 * otherFestivalApiCall.
 */
fun roomhandler(
    mainActivity: MainActivity,
    festival_year: MutableState<Int>,
    month: Calendar,
    apiloader: MutableState<Boolean>,
    festival_type:String
) {
    var api_festival_viewmodel= ViewModelProvider(mainActivity).get(api_festival_viewmodel::class.java)
    var festivalroomviewmodel= ViewModelProvider(mainActivity).get(local_festival_srotage_viewmodel::class.java)

    // The single-letter patterns give month and day without leading zeros, so a festival on the
    // fifth of March is stored as "3" and "5".
    val monthformat = SimpleDateFormat("M")
    val dateformat = SimpleDateFormat("d")

    // When there is no connection no request is made, and the else branch at the end sets the same
    // completion flags directly.
    if (checkForInternet(mainActivity)) {

        // The two branches send identical requests; they differ only in that the first one
        // re-reads the stored list after inserting and the second one logs failures.
        if (!filterEnable) {

            System.out.println("commming inside filter app")
            System.out.println("inside first if")
            // The stored list is queried up to three times here; isavaiable is checked first and
            // the list must be non-empty, so get(size - 1) is reached only when there is at least
            // one element.
            api_festival_viewmodel.getcalendarviewmode(
                utils.CALENDERCATID,
                festival_year.value.toString(),
                // last fetched year of the newest stored festival, or "0" when nothing is stored
                if (festivalroomviewmodel.isavaiable(
                        festival_year.value.toString(),
                        festival_type
                    ) && festivalroomviewmodel.samplewuery(
                        festival_year.value.toString(),
                        festival_type
                    )
                        .isNotEmpty()
                ) festivalroomviewmodel.samplewuery(festival_year.value.toString(), festival_type)
                    .get(
                        festivalroomviewmodel.samplewuery(
                            festival_year.value.toString(),
                            festival_type
                        ).size - 1
                    ).last_fetched_year.toString()
                else "0",
                festival_type
            )
                .enqueue(object : retrofit2.Callback<festivalstorage> {
                    override fun onResponse(
                        call: Call<festivalstorage?>,
                        response: Response<festivalstorage?>
                    ) {
                        // An unsuccessful status returns before apiloader is cleared or
                        // otherFestivalApiCall is set, so both keep their previous values.
                        if (response!!.code() != 200) {
                            return
                        }
                        // Only a result of "1" inserts rows and clears filterEnable; any other
                        // result still falls through to the completion steps below. body()!!
                        // throws if a 200 response carries no body.
                        if (response!!.body()!!.result == "1") {

                            filterEnable = false

                            // Each item's fields are copied in constructor order with 0 as the
                            // first and last arguments, and the month and day strings come from
                            // festivel_date, which SimpleDateFormat.format accepts only as a Date
                            // or a Number.
                            var festivalList: List<newFestivalStorageClass> =
                                response!!.body()!!.data.map {
                                    newFestivalStorageClass(
                                        0,
                                        it.background_image,
                                        it.book_number,
                                        it.calendar_id,
                                        it.category_id,
                                        it.chapter_number,
                                        it.country,
                                        it.district,
                                        it.fasting_end_date,
                                        it.fasting_start_date,
                                        it.festivel_date,
                                        it.festivel_description,
                                        it.festivel_image,
                                        it.festivel_short_description,
                                        it.festivel_title,
                                        it.festivel_type,
                                        it.last_fetched_year,
                                        it.state,
                                        it.theme_color,
                                        it.verse_number,
                                        it.year,
                                        monthformat.format(it.festivel_date),
                                        dateformat.format(it.festivel_date),
                                        it.version,
                                        it.is_holiday,
                                        0
                                    )
                                }
                            festivalroomviewmodel.insertdata(festivalList)
                        }

                        // The list returned here is not used.
                        festivalroomviewmodel.samplewuery(
                            festival_year.value.toString(), festival_type
                        )

                        // otherFestivalApiCall is set only for festival type "1", and the same is
                        // done on failure and when offline.
                        if (festival_type == "1") {
                            otherFestivalApiCall = 1
                        }
                        // Clearing apiloader last marks the request as finished, whether or not
                        // rows were inserted.
                        apiloader.value = false
                    }

                    // A network or conversion failure writes nothing locally but ends the load the
                    // same way a response does.
                    override fun onFailure(call: Call<festivalstorage?>, t: Throwable) {
                        if (festival_type == "1") {
                            otherFestivalApiCall = 1
                        }
                        apiloader.value = false
                    }
                })

        } else {
            // Same request as the first branch; the local state is updated in the callbacks.
            api_festival_viewmodel.getcalendarviewmode(
                utils.CALENDERCATID,
                festival_year.value.toString(),
                // last fetched year of the newest stored festival, or "0" when nothing is stored
                if (festivalroomviewmodel.isavaiable(
                        festival_year.value.toString(),
                        festival_type
                    ) && festivalroomviewmodel.samplewuery(
                        festival_year.value.toString(),
                        festival_type
                    ).size > 0
                ) festivalroomviewmodel.samplewuery(festival_year.value.toString(), festival_type)
                    .get(
                        festivalroomviewmodel.samplewuery(
                            festival_year.value.toString(),
                            festival_type
                        ).size - 1
                    ).last_fetched_year.toString()
                else "0",
                festival_type
            )
                .enqueue(object : retrofit2.Callback<festivalstorage> {
                    override fun onResponse(
                        call: Call<festivalstorage?>,
                        response: Response<festivalstorage?>
                    ) {
                        if (response!!.code() != 200) {
                            return
                        }
                        // For a String, equals behaves the same as == here, so this matches the
                        // first branch's check.
                        if (response!!.body()!!.result.equals("1")) {
                            filterEnable = false

                            // This is the same mapping as in the first branch; both copies must
                            // change together when newFestivalStorageClass changes.
                            val festivalList: List<newFestivalStorageClass> = response.body()!!.data.map {
                                newFestivalStorageClass(
                                    0,
                                    it.background_image,
                                    it.book_number,
                                    it.calendar_id,
                                    it.category_id,
                                    it.chapter_number,
                                    it.country,
                                    it.district,
                                    it.fasting_end_date,
                                    it.fasting_start_date,
                                    it.festivel_date,
                                    it.festivel_description,
                                    it.festivel_image,
                                    it.festivel_short_description,
                                    it.festivel_title,
                                    it.festivel_type,
                                    it.last_fetched_year,
                                    it.state,
                                    it.theme_color,
                                    it.verse_number,
                                    it.year,
                                    monthformat.format(it.festivel_date),
                                    dateformat.format(it.festivel_date),
                                    it.version,
                                    it.is_holiday,
                                    0
                                )
                            }

                            festivalroomviewmodel.insertdata(festivalList)
                        }

                        if (festival_type == "1") {
                            otherFestivalApiCall = 1
                        }
                        apiloader.value = false
                    }

                    override fun onFailure(call: Call<festivalstorage?>, t: Throwable) {
                        // Logs the category id and the failure message to standard output before
                        // finishing the load.
                        System.out.println("calendarresponcevaluebot " + utils.CALENDERCATID + " " + t.message)
                        if (festival_type == "1") {
                            otherFestivalApiCall = 1
                        }
                        apiloader.value = false
                    }
                })
        }
    } else {

        // Offline path: nothing is fetched or inserted, but the flags are set exactly as after a
        // completed request.
        if (festival_type == "1") {
            otherFestivalApiCall = 1
        }
        apiloader.value = false

    }
}
