/*
 * Sends reading-plan requests through one Api from Api.readingplanApi(). That Api is assigned in
 * init, so the lateinit field is set before any method runs. Each method forwards its String
 * arguments and returns the Retrofit Call unexecuted, leaving the threading and the response
 * handling to the caller.
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.getPlan_readingPlan.getplans
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.planHitcount.planhitcount
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.plansbycategorys.planbycategories
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingPlancategoryList.readingplancategoryList
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingplan_search.readingplan_search
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.relatedplans
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import retrofit2.Call

class readingplancategoryList_rep {

    lateinit var readingplanApi: Api

    init {
        readingplanApi= Api.readingplanApi()
    }

    fun readingplancategory(packagename:String): Call<readingplancategoryList> {
        return readingplanApi.readingplancategoryList(packagename)
    }

    /**
     * number_of_days is sent as a string, so the caller formats the count, for example "30".
     */
    fun getplanslist(packagename:String,number_of_days:String): Call<getplans> {
        return readingplanApi.getplanslist(packagename,number_of_days)
    }
    fun planbycategories(categoryid:String): Call<planbycategories> {
        return readingplanApi.planbycategories(categoryid)
    }

    /**
     * The search text is passed unchanged to plan_search, and an empty string is still sent.
     */
    fun readingplansearch(plan_search:String): Call<readingplan_search> {
        return readingplanApi.plan_search(plan_search)
    }



    /**
     * Sends the user, device, country code and plan id. The four values go in the same order the
     * parameters are declared.
     */
    fun  apiPlanHitcount(user_id: String,
                         device_id: String,
                         country_code: String,
                         plan_id: String): Call<planhitcount>{
        return readingplanApi.apiPlanHitcount(user_id,device_id,country_code,plan_id)
    }

    /**
     * The result of api_for_reletedplan is treated as nullable here. The `!!` turns a null into a
     * NullPointerException rather than handing back a null Call.
     */
    fun relatedplan_rep(plan_id: String): Call<relatedplans> {
        return readingplanApi.api_for_reletedplan(plan_id)!!
    }
}
