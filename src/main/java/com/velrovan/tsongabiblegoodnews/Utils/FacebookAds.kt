/*
 * Shows ads from the Facebook Audience Network SDK: a Compose banner and two interstitial
 * launchers. The banner picks a placement id from its argument or from shared-preference values.
 * In rotation mode it steps through comma-separated ids using a counter saved under the
 * getAdsSize() key. It then builds a remembered AdView, loads it inside AndroidView and destroys
 * it when it leaves composition. The interstitials read their id from shared preferences, then
 * show the ad on load, either at once or after an 8-second loading flag. Both write shared state
 * such as adchanger and loadinDialogAds.
 */
package com.velrovan.tsongabiblegoodnews.Utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.markusReadRefreshStop
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.getAdsSize
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.getInterstitialAdid
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.getSharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.setALERTCONTENT

class FacebookAds {
    companion object {
        /**
         * Works out a placement id from adsize and status and shows the banner only when that id
         * is non-empty, so an empty result shows nothing.
         */
        @Composable
        fun FacebookBanner(context: Context, bannerDisable:Boolean,adsize:String,status:String, adsid:String){
            val id = adsid;
            var adsidResult = id
            // For medium rectangles the adsid argument is ignored and the id must come from shared
            // preferences; without a stored value the result stays empty.
            if (adsize =="MEDIUM_RECTANGLE"){
                adsidResult=""
                if (status =="BannerMutipleAds"){
                    if (getSharedHelper().getString(context, "multiple_medium_rectangle_id")?.isNotEmpty() == true) {
                        var multipleadsidValue =
                            getSharedHelper().getString(
                                context,
                                "multiple_medium_rectangle_id"
                            )
                        // Because the value is remembered, recompositions reuse the first counter,
                        // pick the same id and save the same next value. The counter only moves
                        // when the composable enters composition again.
                        var adsSize = remember { getSharedHelper().getInt(context,getAdsSize()) }
                        var mutipleadsid = multipleadsidValue!!.split(",").toTypedArray()
                        // With ids "a,b,c" the counter runs 0,1,2, which picks a, b and then c.
                        // An out-of-range counter falls back to index 0.
                        if (mutipleadsid.size > adsSize) {
                             adsidResult = mutipleadsid[adsSize].toString()
                        }
                        else{
                            adsidResult = mutipleadsid[0].toString()
                        }
                        adsSize = adsSize + 1
                        // Wraps the saved counter: with ids "a,b,c" and counter 2, adsSize becomes
                        // 3, 3-1>=3 is false, so 0 is stored and the next entry starts at "a".
                        if (mutipleadsid.size - 1 >= adsSize) {
                            getSharedHelper().putInt(context,getAdsSize(),adsSize)
                        }
                        else{
                            adsSize =0
                            getSharedHelper().putInt(context,getAdsSize(),adsSize)
                        }

                    }
                }
                else{
                    // Single rectangle mode uses the stored id as-is.
                    if (getSharedHelper().getString(context, "ad_meadium_rectangle_id")?.isNotEmpty() == true) {
                        adsidResult = getSharedHelper().getString(context, "ad_meadium_rectangle_id").toString()
                    }
                }
            }
            else{
                // Standard banners rotate through the comma-separated adsid argument itself and
                // share the same counter key as the rectangle rotation, so the two interleave.
                // Outside rotation mode adsid is used unchanged.
                if (status =="BannerMutipleAds"){
                    adsidResult=""
                    var adsSize = remember { getSharedHelper().getInt(context,getAdsSize()) }
                    var mutipleadsid = adsid!!.split(",").toTypedArray()
                    // Unlike the rectangle branch there is no fallback to index 0. With 2 ids and
                    // a stored counter of 5, the result stays empty and no banner shows, while 6
                    // fails the check and the counter resets to 0.
                    if (mutipleadsid.size > adsSize) {
                        adsidResult = mutipleadsid[adsSize].toString()
                    }
                    adsSize = adsSize + 1
                    if (mutipleadsid.size - 1 >= adsSize) {
                        getSharedHelper().putInt(context,getAdsSize(),adsSize)
                    }
                    else{
                        adsSize =0
                        getSharedHelper().putInt(context,getAdsSize(),adsSize)
                    }
                }
            }
            println("FacebookBanner "+adsidResult)
            if ((adsidResult?.length ?: 0) > 0){
                // Picks the height: 250 for rectangles, 90 on tablets, 50 otherwise. remember has
                // no keys, so the view keeps its first id and size even if a later recomposition
                // computes a different id.
                var adView = remember { AdView(context, adsidResult, if(adsize =="MEDIUM_RECTANGLE") AdSize.RECTANGLE_HEIGHT_250 else if(utils.TabDevice(context)) AdSize.BANNER_HEIGHT_90 else AdSize.BANNER_HEIGHT_50) }
                // Keyed on the AdView, so the SDK view is destroyed once when this composable
                // leaves composition.
                DisposableEffect(adView) {
                    onDispose { adView.destroy() }
                }
                // A new listener is built on each recomposition, but only the one attached when
                // the factory first runs receives callbacks.
                val adListener = object : AdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        println("Error: ${adError.errorMessage} ${adError.errorCode}")
                    }

                    override fun onAdLoaded(ad: Ad) {
                        println("Error onAdLoaded")
                        // When bannerDisable is set, a successful load writes 1 to
                        // markusReadRefreshStop and sets adchanger to true, both shared top-level
                        // state.
                        if (bannerDisable){
                            markusReadRefreshStop = 1;
                            adchanger.value = true;
                        }
                    }

                    override fun onAdClicked(ad: Ad) {
                        println("Error onAdClicked")
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        println("Error onLoggingImpression")
                    }
                }
                // The factory loads the ad and detaches the view from any old parent before
                // returning it, since adding a View that already has a parent throws.
                AndroidView(
                    factory = { context ->
                              println("FacebookBanner load")
                        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())
                        if (adView.parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }
                        adView
                    },
                    modifier = Modifier.fillMaxWidth()

                )
            }
        }
        /**
         * Creates a new InterstitialAd on every call, loads it and shows it as soon as it loads.
         * The ad is destroyed after dismissal or a load error, so each object is used once.
         */
        fun FacebookIntertial(mainActivity: MainActivity, loadingEnable: Boolean) {

            // The placement id is read from shared preferences under the key returned by
            // getInterstitialAdid().
            var interstitialAd = InterstitialAd(mainActivity, getSharedHelper().getString(mainActivity,
                getInterstitialAdid()));

            val interstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial ad displayed callback
                    Log.e("TAG", "Interstitial ad displayed.")
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback
                    Log.e("TAG", "Interstitial ad dismissed.")
                    interstitialAd.destroy()
                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                    Log.e(
                        "TAG",
                        "Interstitial ad failed to load: " + adError.errorMessage + adError.errorCode
                    )
                    interstitialAd.destroy()
                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!")
                    // Show the ad
                    if (loadingEnable){
                        // With loadingEnable, loadinDialogAds stays true for 8 * 1000 = 8000 ms,
                        // then it is cleared and the ad is shown. Posting to the main looper keeps
                        // show() on the UI thread.
                        loadinDialogAds.value = true;
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            loadinDialogAds.value = false;
                            interstitialAd.show()
                        }, 8 * 1000) }
                    else{
                        interstitialAd.show()
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                    Log.d("TAG", "Interstitial ad clicked!")
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                    Log.d("TAG", "Interstitial ad impression logged!")
                }
            }

            interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build())
        }
        /**
         * Same load-and-show flow as FacebookIntertial. On dismissal and on error it also sets the
         * alert text to the saved-in-gallery label, raises the caller's toast flag and resets
         * adchanger to false.
         */
        fun FacebookIntertialToast(mainActivity: MainActivity, loadingEnable: Boolean, toast:MutableState<Boolean>) {

            var interstitialAd = InterstitialAd(mainActivity, getSharedHelper().getString(mainActivity,
                getInterstitialAdid()));

            val interstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial ad displayed callback
                    Log.e("TAG", "Interstitial ad displayed.")
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback
                    Log.e("TAG", "Interstitial ad dismissed.")
                    setALERTCONTENT(mainActivity.resources.getString(R.string.label_saved_in_Gallery))
                    toast.value = (true)
                    adchanger.value =false
                    interstitialAd.destroy()
                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                    Log.e(
                        "TAG",
                        "Interstitial ad failed to load: " + adError.errorMessage + adError.errorCode
                    )
                    // Mirrors the dismissal path, so the caller's message still appears when the
                    // ad never loads.
                    setALERTCONTENT(mainActivity.resources.getString(R.string.label_saved_in_Gallery))
                    toast.value = (true)
                    adchanger.value =false
                    interstitialAd.destroy()
                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!")
                    // Show the ad
                    if (loadingEnable){
                        // Same 8-second delay with the shared loading flag as in FacebookIntertial
                        // before showing.
                        loadinDialogAds.value = true;
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            loadinDialogAds.value = false;
                            interstitialAd.show()
                        }, 8 * 1000) }
                    else{
                        interstitialAd.show()
                    }
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                    Log.d("TAG", "Interstitial ad clicked!")
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                    Log.d("TAG", "Interstitial ad impression logged!")
                }
            }

            interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build())
        }

    }
}
