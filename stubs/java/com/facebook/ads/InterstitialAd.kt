// Stand-in for Facebook Audience Network's InterstitialAd (outside service that can't be had here): it loads at once and, shown, is displayed and dismissed at once, with nothing on screen; no network.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialAd(context: Context, private val placementId: String?) : Ad {

    private var listener: InterstitialAdListener? = null
    private val handler = Handler(Looper.getMainLooper())

    class LoadConfig internal constructor(internal val listener: InterstitialAdListener?)

    class LoadConfigBuilder internal constructor() {
        private var listener: InterstitialAdListener? = null
        fun withAdListener(listener: InterstitialAdListener): LoadConfigBuilder = apply { this.listener = listener }
        fun build(): LoadConfig = LoadConfig(listener)
    }

    fun buildLoadAdConfig(): LoadConfigBuilder = LoadConfigBuilder()

    /** With no placement id there is no ad to load. */
    fun loadAd(config: LoadConfig) {
        listener = config.listener
        handler.post {
            if (placementId.isNullOrEmpty()) listener?.onError(this, AdError(1001, "No fill"))
            else listener?.onAdLoaded(this)
        }
    }

    fun show(): Boolean {
        handler.post {
            listener?.onInterstitialDisplayed(this)
            listener?.onInterstitialDismissed(this)
        }
        return true
    }

    fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
    }
}
