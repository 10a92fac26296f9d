/*
 * Holds two Api instances. The field api, from Api.audioinstance(), serves the audio bible and
 * chapter video requests. The field apiValue, from Api.getAdsinstance(), serves the ads request.
 * Each method returns its Call unexecuted, and its `!!` throws if the field it uses has been set
 * to null.
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.chapterwisevideo.chapterwisevideo
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import com.velrovan.tsongabiblegoodnews.model.adsManager
import com.velrovan.tsongabiblegoodnews.navigation.audiobible
import retrofit2.Call

class audiobible_api_rep {

    var api: Api?= Api.audioinstance()

    /**
     * This is a separate instance, so getAds always goes through getAdsinstance and never through
     * the audio Api.
     */
    var apiValue : Api ?= Api.getAdsinstance()
    fun audiobible_rep( iosbundleid: String,
                        iosappleid: String,
                        package_name: String,
                        responcetype: String): Call<audiobible> {

        return  api!!.audiobible(iosbundleid,iosappleid,package_name,responcetype)
    }

    fun getAds(package_name: String,responcetype: String):Call<adsManager>{
        return apiValue!!.getAds(package_name,responcetype)
    }

    /**
     * The version, book and chapter ids are passed as strings to the audio Api.
     */
    fun chapterwiseVideoApi(
                            version_id: String,
                            book_id: String,
                            chapter_id: String
                           ):Call<chapterwisevideo>{
        return api!!.chapterwiseVideoApi(version_id,book_id,chapter_id)
    }

}
