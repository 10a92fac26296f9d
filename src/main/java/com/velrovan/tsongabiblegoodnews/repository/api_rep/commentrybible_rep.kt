/*
 * The lateinit field gets an Api from Api.commentrybibleApi() in init, before any method can run.
 * commentrybible_details forwards the app id, book number and chapter number and returns the Call
 * unexecuted.
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.cmmentrybible.commentrybible
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import retrofit2.Call

class commentrybible_rep {
    lateinit var commentrybible_rep_obj: Api
    init {
        commentrybible_rep_obj= Api.commentrybibleApi()
    }

    fun commentrybible_details(appid:String,booknumber:String,chapternum:String): Call<commentrybible> {
        return commentrybible_rep_obj.commentrybibledatas(appid,booknumber,chapternum)
    }
}
