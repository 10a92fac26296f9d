package com.velrovan.tsongabiblegoodnews

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.velrovan.tsongabiblegoodnews.view.OpenAds
import com.velrovan.tsongabiblegoodnews.view.OpenAds_HiltComponents
import com.velrovan.tsongabiblegoodnews.view.utils
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The app started from its manifest: OpenAds with its Hilt component and Koin, MainActivity's first
// start, the splash and the way on to the onboarding screen.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    init {
        freshStart()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsThroughTheSplashToTheOnboarding() {
        val app = compose.activity.application
        assertTrue(app is OpenAds)
        assertTrue((app as GeneratedComponentManagerHolder).generatedComponent() is OpenAds_HiltComponents.SingletonC)
        assertNotNull(GlobalContext.getOrNull())
        // the first start stores the theme colour that the screens parse
        assertEquals("#043153", utils.sharedHelper.getString(app, utils.theme))

        // the first start asks about the daily verse notification before anything else
        compose.onAllNodesWithText(app.getString(R.string.no))[0].performClick()
        compose.mainClock.advanceTimeBy(12_000)
        compose.waitForIdle()
        assertEquals("onboard", utils.alarmTriggerNavigarion!!.currentDestination!!.route)
        compose.onNodeWithText(app.getString(R.string.label_skip)).assertExists()
        // the splash fetched the configuration from the server into the preferences
        assertEquals("vid1", utils.sharedHelper.getString(app, "videocatid"))
    }
}
