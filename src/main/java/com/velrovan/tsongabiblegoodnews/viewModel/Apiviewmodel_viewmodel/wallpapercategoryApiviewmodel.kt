/*
 * Forwards wallpaper requests to one wallpaper_rep and returns each Retrofit Call unsent.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.repository.api_rep.wallpaper_rep
import retrofit2.Call

// Wallpaper categories and the images of a category (also the verse editor backgrounds).
class wallpapercategoryApiviewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * Built with the view model, so each instance has its own repository.
     */
    val wallpaperRep: wallpaper_rep = wallpaper_rep()

    fun wallpaperCategoryrep(appid: String): Call<imagecatapp> = wallpaperRep.wallpaperCategoryrep(appid)

    fun listofwallpapersformcategory(categoryid: String): Call<imagecatergories> =
        wallpaperRep.listofwallpapersformcategory(categoryid)

    /**
     * Takes a category id and returns imagecatergories like listofwallpapersformcategory, but goes
     * through the repository's own verseeditorApicall.
     */
    fun verseeditorApicall(categoryid: String): Call<imagecatergories> = wallpaperRep.verseeditorApicall(categoryid)
}
