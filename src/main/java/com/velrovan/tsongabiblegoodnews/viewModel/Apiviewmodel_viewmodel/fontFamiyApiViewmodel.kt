/*
 * Asks font_Family_rep for the server's font list for a package and language code. It returns the
 * Retrofit Call unsent, for the caller to enqueue or execute.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.fontFamilyApi
import com.velrovan.tsongabiblegoodnews.repository.api_rep.font_Family_rep
import retrofit2.Call

// The fonts the server offers for a language.
class fontFamiyApiViewmodel(application: Application) : AndroidViewModel(application) {

    val fontFamilyRep: font_Family_rep = font_Family_rep()

    fun fontfamilyApiViewmodel(packagename: String, lanugae_code: String): Call<fontFamilyApi> =
        fontFamilyRep.fontFamilApiReps(packagename, lanugae_code)
}
