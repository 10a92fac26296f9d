/*
 * fontFamilApiObject starts as null and is assigned Api.FontFamilyApi() in init. fontFamilApiReps
 * forwards the package name and language code, and throws through `!!` only if the field is later
 * set back to null.
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.fontFamilyApi
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import retrofit2.Call

class font_Family_rep {
    var fontFamilApiObject: Api?=null
    init{
        fontFamilApiObject=Api.FontFamilyApi()
    }
    fun fontFamilApiReps(packagename:String,lanugae_code:String) : Call<fontFamilyApi> {
        return fontFamilApiObject!!.FontFamilyApi(packagename, lanugae_code)
    }
}
