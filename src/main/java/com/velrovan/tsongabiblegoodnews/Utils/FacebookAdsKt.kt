/*
 * Holds the app-wide Compose flag that FacebookAds raises during an interstitial's loading delay.
 */
@file:JvmName("FacebookAdsKt")

package com.velrovan.tsongabiblegoodnews.Utils

import androidx.compose.runtime.mutableStateOf

var loadinDialogAds = mutableStateOf(false)
