// Stand-in for Facebook Audience Network's InterstitialAdListener (outside service that can't be had here).
package com.facebook.ads

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}
