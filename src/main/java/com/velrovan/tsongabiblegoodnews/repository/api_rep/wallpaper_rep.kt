/*
 * Uses the same Api.liveserverolybible() factory as api_festival_repository, assigned in init.
 * wallpaperCategoryrep fetches the categories for an app id. The other two methods both issue the
 * Image_Show1 call for a category id.
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

import com.velrovan.tsongabiblegoodnews.apiServices.Api
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import retrofit2.Call

class wallpaper_rep {
    lateinit var wallpaperApiObj: Api
    init {
        wallpaperApiObj=Api.liveserverolybible()
    }

    fun wallpaperCategoryrep(appid:String): Call<imagecatapp> {
        return wallpaperApiObj.Wallpaper_cat(appid)
    }

    fun listofwallpapersformcategory(categoryid:String):Call<imagecatergories>{
        return wallpaperApiObj.Image_Show1(categoryid)
    }

    /**
     * This sends exactly the same request as listofwallpapersformcategory.
     */
    fun verseeditorApicall(categoryid:String):Call<imagecatergories>{
        return wallpaperApiObj.Image_Show1(categoryid)
    }
}
