/*
 * Holds a file-private log tag named after the app-open ad manager.
 */
@file:JvmName("OpenAdsKt")

package com.velrovan.tsongabiblegoodnews.view

private const val LOG_TAG = "AppOpenAdManager"
