/*
 * Forwards festival-calendar, calendar-update and image-report requests to an Api from
 * Api.liveserverolybible() and returns each Call unexecuted. The field api is nullable and
 * mutable. If it is null, the safe call gives null and the `!!` throws NullPointerException
 * instead of returning.
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.festivalUpdateApi.CalendarFestivalUpdateEntity
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.getAlldataApi.festivalstorage
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reportApi.report_Api
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import retrofit2.Call

class api_festival_repository {
     var api: Api? = Api.liveserverolybible()


    /**
     * The four strings go to getcalendar in the order appid, year, fetchyear, festival_type.
     */
    fun apiservece (appid: String, year: String, fetchyear: String, festival_type: String): Call<festivalstorage> {
        val call1 = api?.getcalendar(
            appid,
            year,
            fetchyear,
            festival_type
        )
        return call1!!
    }

    /**
     * Sends the calendar id and its version as strings.
     */
    fun UpdateCalendarApi (calendar_id: String, calendar_version: String): Call<CalendarFestivalUpdateEntity> {
        val call1 = api?.UpdateCalendarApi(
            calendar_id,calendar_version
        )
        return call1!!
    }

    /**
     * Sends the image id, device id, report title and message.
     */
    fun reportApi (image_id: String,
                   device_id: String,
                   report_title: String,
                   report_message: String): Call<report_Api> {
        val call1 = api?.reportApi(
            image_id,
            device_id,
            report_title,
            report_message
        )
        return call1!!
    }
}
