/*
 * Renders the notes popup banner by passing the activity and a fixed key to ads_Controller.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

import com.velrovan.tsongabiblegoodnews.MainActivity

@Composable
internal fun NotesPopupBannerAd(mainActivity: MainActivity) {
  ads_Controller().BannerAdView_popup(mainActivity, "BannerMutipleAds")
}
