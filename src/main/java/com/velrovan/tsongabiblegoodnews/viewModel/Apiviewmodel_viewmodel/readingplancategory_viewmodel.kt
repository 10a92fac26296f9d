/*
 * Forwards reading-plan requests to one readingplancategoryList_rep and returns each Retrofit Call
 * unsent, so the caller runs it and handles the response. The view model keeps no state beyond the
 * repository, so results are never cached here.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.getPlan_readingPlan.getplans
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.planHitcount.planhitcount
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.plansbycategorys.planbycategories
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingPlancategoryList.readingplancategoryList
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingplan_search.readingplan_search
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.relatedplans
import com.velrovan.tsongabiblegoodnews.repository.api_rep.readingplancategoryList_rep
import retrofit2.Call

// Reading plans from the server: categories, lists, search, related plans and hit counts.
class readingplancategory_viewmodel(application: Application) : AndroidViewModel(application) {

    val readingplanRep: readingplancategoryList_rep = readingplancategoryList_rep()

    fun readingplancategory(packagename: String): Call<readingplancategoryList> =
        readingplanRep.readingplancategory(packagename)

    /**
     * number_of_days goes to the server as a String, together with the package name.
     */
    fun getplanslist(packagename: String, number_of_days: String): Call<getplans> =
        readingplanRep.getplanslist(packagename, number_of_days)

    /**
     * Takes only a category id, without the package name that the list and category calls send.
     */
    fun planbycategories(categoryid: String): Call<planbycategories> =
        readingplanRep.planbycategories(categoryid)

    fun readingplansearch(plan_search: String): Call<readingplan_search> =
        readingplanRep.readingplansearch(plan_search)

    /**
     * Sends four ids as Strings; the view model adds nothing to the request.
     */
    fun apiPlanHitcount(user_id: String, device_id: String, country_code: String, plan_id: String): Call<planhitcount> =
        readingplanRep.apiPlanHitcount(user_id, device_id, country_code, plan_id)

    /**
     * Forwards to relatedplan_rep, whose name differs from this method's.
     */
    fun relatedplanApiviewmodel(plan_id: String): Call<relatedplans> =
        readingplanRep.relatedplan_rep(plan_id)
}
