/*
 * Returns unsent Retrofit Calls built by audiobible_api_rep from the package name and response
 * type. The view model keeps none of the results.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.model.adsManager
import com.velrovan.tsongabiblegoodnews.navigation.audiobible
import com.velrovan.tsongabiblegoodnews.repository.api_rep.audiobible_api_rep
import retrofit2.Call

// App configuration and ad ids from the server; each call hands back an unsent Call.
class audiobible_viewmodel(application: Application) : AndroidViewModel(application) {

    val audiobibleRep: audiobible_api_rep = audiobible_api_rep()

    /**
     * This is a member method named like the class, not a constructor. It is called on an instance
     * and forwards all four arguments in order.
     */
    fun audiobible_viewmodel(iosbundleid: String, iosappleid: String, package_name: String, responcetype: String): Call<audiobible> =
        audiobibleRep.audiobible_rep(iosbundleid, iosappleid, package_name, responcetype)

    fun getAds(package_name: String, responcetype: String): Call<adsManager> =
        audiobibleRep.getAds(package_name, responcetype)
}
