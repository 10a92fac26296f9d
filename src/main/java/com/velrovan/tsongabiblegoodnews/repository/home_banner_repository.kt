/*
 * Gives callers one object for home-screen banners: a Retrofit call to fetch them from the server,
 * plus reads and writes on the local bannerDao store. Every local method passes its arguments
 * unchanged to the DAO and returns what the DAO returns. Network results are not stored here, so
 * any local copy has to go through insertbanner or updatebanner.
 */
package com.velrovan.tsongabiblegoodnews.repository

import com.velrovan.tsongabiblegoodnews.apiServices.Api
import com.velrovan.tsongabiblegoodnews.dao.bannerDao
import com.velrovan.tsongabiblegoodnews.model.homebanner
import com.velrovan.tsongabiblegoodnews.model.homebannerData
import retrofit2.Call

class home_banner_repository(private val bannerdaos: bannerDao){
    /**
     * Created once for each repository instance. Its type is nullable, so every use has to deal
     * with null.
     */
    var api: Api? = Api.liveserverolybible()
    /**
     * Returns the Call without running it, so the caller must execute or enqueue it. The !! throws
     * NullPointerException when api is null instead of returning null.
     */
    fun gethomebannerApi(pname: String, lang: String): Call<homebanner> = api?.gethomebannerApi(pname,lang)!!






    /**
     * Takes the same arguments as displayAllBaners plus timeInMillis, and hands all of them
     * unchanged to a different DAO query.
     */
    fun getAllBanner( timeInMillis: Long,subcription : String,verse : String) : List<homebannerData> {
     return bannerdaos.displayAllBaner(timeInMillis,subcription,verse)
 }

    fun displaySingleBaner(timeInMillis: Long,subcription : String,verse : String,bannerId: String): homebannerData {
       return bannerdaos.displaySingleBaner(timeInMillis,subcription,verse,bannerId)
    }

    fun displayAllBaners(subcription : String,verse : String): List<homebannerData> {
        return bannerdaos.displayAllBaners(subcription,verse)
    }





   fun   checkBannerId(bid : String) : Boolean{
      return bannerdaos.checkBannerId(bid)
   }

    fun getSingleBannerId(bid: String): homebannerData {
       return bannerdaos.getSingleBannerId(bid)
    }

// Function to insert banner in the database
    fun insertbanner(homebannerDatas: homebannerData){
        return bannerdaos.insertBanner(homebannerDatas)
    }


    // Function to update a banner in the database
    fun updatebanner(homebannerDatas: homebannerData) {
       return bannerdaos.updatebanner(homebannerDatas)
    }


}
