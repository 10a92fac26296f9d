/*
 * Builds Retrofit calls for the video, text-quote and image endpoints. Three fields each hold
 * their own Api.liveserverolybible() result. Each method picks one of those clients, forwards its
 * arguments and returns the Call without running it, so the caller must execute or enqueue it. No
 * other state is kept.
 */
package com.velrovan.tsongabiblegoodnews.repository

import com.velrovan.tsongabiblegoodnews.apiServices.Api
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.model.textquotesApi
import com.velrovan.tsongabiblegoodnews.modell.video.videolist
import retrofit2.Call

class newrepository{
    /**
     * Each method dereferences these fields with !!, so a null client throws NullPointerException
     * at the call site, not at construction.
     */
    private var videoapiInterface = Api.liveserverolybible()
    private var ImageapiInterface = Api.liveserverolybible()
    private var TextapiInterface = Api.liveserverolybible()


    fun videocate(app_id: String,page : String): Call<imagecatapp> {
        return videoapiInterface!!.video(app_id,page)
    }

    fun videoshow(video_category_id: String,page : String): Call<videolist> {
        return videoapiInterface!!.videoplay(video_category_id,page)
    }










     // Text_Quotes.................................
   fun textcateg(app_id: String,page : String): Call<imagecatapp> {
        return  TextapiInterface!!.Textquotes(app_id,page)
    }

   fun Textquotes1(appId: String, page: String): Call<imagecatapp> {
        return ImageapiInterface!!.Textquotes1(appId,page)
    }

    /**
     * Takes only the category id, with no app id or page, unlike the category listings around it.
     */
    fun textedit(quotes_category_id: String): Call<textquotesApi> {
        return TextapiInterface!!.Textedit(quotes_category_id)
    }

     fun Imagecat(appId : String): Call<imagecatapp> {
        return ImageapiInterface!!.Image_Ca(appId)
    }

   fun Imageview(category_id : String): Call<imagecatergories> {
        return ImageapiInterface!!.Image_Show(category_id)
    }





}
