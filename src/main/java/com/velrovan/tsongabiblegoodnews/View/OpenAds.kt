/*
 * Application class that sets up the whole process at launch. In onCreate it forces light mode and
 * registers itself for activity callbacks and for process-wide lifecycle events. It then creates
 * the ad manager and starts Koin with the repository and view-model modules. While running, it
 * remembers the last started activity, unless the ad manager reports that an ad is on screen.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.velrovan.tsongabiblegoodnews.dependence.repositoryModule
import com.velrovan.tsongabiblegoodnews.dependence.viewModelModule

import dagger.hilt.android.HiltAndroidApp

import java.util.Date

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

@HiltAndroidApp
class OpenAds : Hilt_OpenAds(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    var appli = Application()
    lateinit var contest: Context
    private lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Updated only in onActivityStarted. While isShowingAd is true, it keeps pointing at the
     * earlier activity.
     */
    private var currentActivity: Activity? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        registerActivityLifecycleCallbacks(this)
        // Observing ProcessLifecycleOwner makes onMoveToForeground fire on ON_START for the app as
        // a whole, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // This must run before any activity starts, because onActivityStarted reads this lateinit
        // property.
        appOpenAdManager = AppOpenAdManager()

        // If starting Koin throws, the exception is printed and swallowed. Startup then continues
        // without dependency injection.
        try {
            startKoin {
                androidContext(this@OpenAds)
                modules(listOf(repositoryModule, viewModelModule))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private inner class AppOpenAdManager {

        private var isLoadingAd = false
        var isShowingAd = false
        private var loadTime: Long = 0

        /**
         * Checks the milliseconds since loadTime against numHours times 3,600,000. For example,
         * numHours 4 gives a limit of 14,400,000 ms. While loadTime is still 0, the difference is
         * the whole epoch time, so the result is false for any realistic numHours.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
