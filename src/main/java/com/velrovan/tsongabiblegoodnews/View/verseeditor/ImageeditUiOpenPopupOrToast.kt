/*
 * A click handler that shows the popup by setting alertpopup to true, but only when
 * imageLoadHandler is true and utils.imageEditerbitmap is non-null. Otherwise it shows the
 * image_loading_please_wait string as a toast.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

class ImageeditUiOpenPopupOrToast(
    private val alertpopup: MutableState<Boolean>,
    private val mainActivity: MainActivity
):
    () -> Unit {
    override operator fun invoke() {
        if (imageLoadHandler && utils.imageEditerbitmap != null) {
            alertpopup.value = true
        } else {
            val message = mainActivity.resources
                .getString(R.string.image_loading_please_wait)
            utils.ToastMessage(mainActivity, message)
        }
    }
}
