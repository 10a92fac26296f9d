/*
 * When tapped, calls wallbitmap with both flags true for the image at getindex while the device is
 * online, and otherwise shows a toast with the no-internet message. getindex is captured at
 * construction and stays the same when the user swipes.
 */
package com.velrovan.tsongabiblegoodnews.view.wallpaper

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.gentral_model.nativead_model
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.utils

internal class WallpaperSetOption3(
    private val mainActivity: MainActivity,
    private val urlwithad: ArrayList<nativead_model>,
    private val getindex: Int,
    private val circlealert: MutableState<Boolean>,
    private val openDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {

        if (checkForInternet(mainActivity)) {
            // getindex has to be within urlwithad's bounds.
            wallbitmap(

                mainActivity,
                urlwithad[getindex].image_url, circlealert,
                true, true, openDialog
            )
        } else {

            utils.ToastMessage(
                mainActivity,
                mainActivity.resources.getString(R.string.no_internet_desc)
            )

        }

    }
}
