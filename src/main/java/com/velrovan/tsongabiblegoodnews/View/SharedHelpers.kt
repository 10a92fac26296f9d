package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.FacebookAds
import java.util.concurrent.TimeUnit

// Helpers that the screens share.

fun checkForInternet(ctx: Context): Boolean {
    val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

// Whole hours from initialTimeStamp to endTimeStamp (the gap between interstitials).
fun getDuration(endTimeStamp: Long, initialTimeStamp: Long): Long =
    TimeUnit.MILLISECONDS.toHours(endTimeStamp - initialTimeStamp)

// Interstitials run under the same conditions as the banners: network, adsType "2", no
// subscription and an ad id.
private fun interstitialAllowed(mainActivity: MainActivity): Boolean =
    checkForInternet(mainActivity) &&
            utils.sharedHelper.getString(mainActivity, utils.adsType) == "2" &&
            !utils.sharedHelper.getBoolean(mainActivity, utils.subscriptionEnable) &&
            !utils.sharedHelper.getString(mainActivity, utils.getInterstitialAdid()).isNullOrEmpty()

// FacebookAds raises its own wait state (Utils.loadinDialogAds) before the ad; the state passed
// in here is not used.
fun intersitial(mainActivity: MainActivity, loadinDialogAds: MutableState<Boolean>) {
    if (interstitialAllowed(mainActivity)) FacebookAds.FacebookIntertial(mainActivity, true)
}

// After an image is saved: the ad, then the "saved in gallery" toast; without an ad the toast
// at once.
fun intersitialAfterSave(mainActivity: MainActivity, loadinDialogAdsaved: MutableState<Boolean>, toast: MutableState<Boolean>) {
    if (interstitialAllowed(mainActivity)) {
        FacebookAds.FacebookIntertialToast(mainActivity, true, toast)
    } else {
        utils.setALERTCONTENT(mainActivity.resources.getString(R.string.label_saved_in_Gallery))
        toast.value = true
    }
}

fun intersitialForVerseEditorSaveImage(mainActivity: MainActivity) {
    if (interstitialAllowed(mainActivity)) FacebookAds.FacebookIntertial(mainActivity, false)
}

fun setColorforNoteUpdateIcon(color: Color) {
    colorforNoteUpdateIcon = color
}

// Order of the selected verses when they are shared or copied.
fun verseSortedBy1(): Comparator<verse> = compareBy { it.verse_num }

fun verseSortedBy2(): Comparator<verse> = compareBy { it.verse_num }

// Horizontal swipe between library pages.
fun readSwipeOffsetX(offsetX: MutableState<Float>): Float = offsetX.value

fun writeSwipeOffsetX(offsetX: MutableState<Float>, value: Float) {
    offsetX.value = value
}

fun readMinSwipeOffset(minSwipeOffset: MutableState<Int>): Int = minSwipeOffset.value
