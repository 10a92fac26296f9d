/*
 * Combines the banner request, which returns an unsent Retrofit Call, with reads and writes of
 * stored banners. All of them go through one home_banner_repository built on the database's
 * bannerDao.
 */
package com.velrovan.tsongabiblegoodnews.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.model.homebanner
import com.velrovan.tsongabiblegoodnews.model.homebannerData
import com.velrovan.tsongabiblegoodnews.repository.home_banner_repository
import retrofit2.Call

// The home banners: fetched from the banner API and kept in the database.
class home_banner_festival_viewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * The repository gets the DAO at construction, so the view model holds no other database
     * reference.
     */
    private val bannerrep = home_banner_repository(bibleDatabase.getInstance(application).bannerDao())

    fun gethomebannerApi(pname: String, lang: String): Call<homebanner> {
        return bannerrep.gethomebannerApi(pname, lang)
    }

    fun displayAllBaners(subcription: String, verse: String): List<homebannerData> {
        return bannerrep.displayAllBaners(subcription, verse)
    }

    /**
     * Takes a time in milliseconds, the subscription and verse values and a banner id, and returns
     * one non-null homebannerData.
     */
    fun displaySingleBaner(timeInMillis: Long, subcription: String, verse: String, bannerId: String): homebannerData {
        return bannerrep.displaySingleBaner(timeInMillis, subcription, verse, bannerId)
    }

    fun checkBannerId(bid: String): Boolean {
        return bannerrep.checkBannerId(bid)
    }

    fun getSingleBannerId(bid: String): homebannerData {
        return bannerrep.getSingleBannerId(bid)
    }

    fun insertbanner(homebannerDatas: homebannerData) {
        bannerrep.insertbanner(homebannerDatas)
    }

    /**
     * Writes the whole homebannerData object through the repository.
     */
    fun updatebanner(homebannerDatas: homebannerData) {
        bannerrep.updatebanner(homebannerDatas)
    }
}
