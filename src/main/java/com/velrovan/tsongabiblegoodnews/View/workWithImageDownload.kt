package com.velrovan.tsongabiblegoodnews.view

import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.popupimageentity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewmodel.newviewmodel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// True while the popup image list of this process is fetched or has been fetched.
private var popupImagesRequested = false

/**
 * Brings the stored popup images in line with the server's list for the stored POPUP_IMAGE_APPID,
 * once per process: images the server no longer lists are removed, new ones are stored as not yet
 * shown. A failed request is tried again on the next call.
 */
fun workWithImageDownload(mainActivity: MainActivity) {
    val appId = utils.sharedHelper.getString(mainActivity, utils.POPUP_IMAGE_APPID)
    if (popupImagesRequested || appId.isNullOrEmpty() || !checkForInternet(mainActivity)) return
    popupImagesRequested = true
    val popupImageViewmodel = ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)
    ViewModelProvider(mainActivity).get(newviewmodel::class.java).Imageshow(appId)
        .enqueue(object : Callback<imagecatergories> {
            override fun onResponse(call: Call<imagecatergories>, response: Response<imagecatergories>) {
                val images = response.body()
                if (!response.isSuccessful || images == null || images.result != "1") {
                    popupImagesRequested = false
                    return
                }
                popupImageViewmodel.deleteDifferent(images.data.map { it.image_id })
                images.data.filter { !popupImageViewmodel.ifTheImageIsThere(it.image_id) }.forEach {
                    popupImageViewmodel.Single_insertImages(
                        popupimageentity(0, it.image_id, it.image, appId, it.image_name, false)
                    )
                }
            }

            override fun onFailure(call: Call<imagecatergories>, t: Throwable) {
                popupImagesRequested = false
            }
        })
}
