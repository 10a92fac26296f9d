// Stand-in for Facebook Audience Network's AdView (outside service that can't be had here): a plain grey box with the word "Ad", no network.
package com.facebook.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class AdView(context: Context, placementId: String, adSize: AdSize) : TextView(context), Ad {

    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.LTGRAY)
        minHeight = (adSize.height * resources.displayMetrics.density).toInt()
    }

    class LoadConfig internal constructor(internal val listener: AdListener?)

    class LoadConfigBuilder internal constructor() {
        private var listener: AdListener? = null
        fun withAdListener(listener: AdListener): LoadConfigBuilder = apply { this.listener = listener }
        fun build(): LoadConfig = LoadConfig(listener)
    }

    fun buildLoadAdConfig(): LoadConfigBuilder = LoadConfigBuilder()

    /** The box is the ad: it counts as loaded on the next turn of the main thread. */
    fun loadAd(config: LoadConfig) {
        post { config.listener?.onAdLoaded(this) }
    }

    /** Nothing is held outside the view. */
    fun destroy() {}
}
