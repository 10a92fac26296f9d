/*
 * Forwards each request unchanged to one api_festival_repository and returns the Retrofit Call
 * unsent. Nothing is cached or kept, so every call builds a fresh request that the caller must
 * enqueue or execute.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.festivalUpdateApi.CalendarFestivalUpdateEntity
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.getAlldataApi.festivalstorage
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reportApi.report_Api
import com.velrovan.tsongabiblegoodnews.repository.api_rep.api_festival_repository
import retrofit2.Call

// Festivals of the calendar and image reports; each call hands back an unsent Call.
class api_festival_viewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * Created with the view model and shared by its three methods.
     */
    val festivalRep: api_festival_repository = api_festival_repository()

    /**
     * year and fetchyear go separately, in that order, to the repository's apiservece.
     */
    fun getcalendarviewmode(appid: String, year: String, fetchyear: String, festival_type: String): Call<festivalstorage> =
        festivalRep.apiservece(appid, year, fetchyear, festival_type)

    fun UpdateCalendarApi(calendar_id: String, calendar_version: String): Call<CalendarFestivalUpdateEntity> =
        festivalRep.UpdateCalendarApi(calendar_id, calendar_version)

    fun reportApi(image_id: String, device_id: String, report_title: String, report_message: String): Call<report_Api> =
        festivalRep.reportApi(image_id, device_id, report_title, report_message)
}
