package com.velrovan.tsongabiblegoodnews

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.OpenAds
import com.velrovan.tsongabiblegoodnews.view.OpenAds_HiltComponents
import com.velrovan.tsongabiblegoodnews.view.utils
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    // A tap on a push notification starts the app with the notification's values: its dialog shows
    // the title and text, its button opens the verse (or the link), and a start without them shows none
    @Test
    fun pushNotificationShowsItsDialog() {
        val app = compose.activity.application
        compose.activityRule.scenario.close()
        fun start(vararg extras: Pair<String, String>, then: () -> Unit) =
            ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtras(bundleOf(*extras))).use {
                compose.onAllNodesWithText(app.getString(R.string.no)).apply { if (fetchSemanticsNodes().isNotEmpty()) get(0).performClick() }
                compose.settle(12_000)
                then()
            }
        start("NOTIFICATIONTITTLE" to "Good news", "NOTIFICATIONDEC" to "Read it today", "NOTIFICATIONTYPE" to "2",
            "booknum" to "1", "chapernum" to "2", "versenum" to "3") {
            compose.onNodeWithText("Read it today").assertExists()
            compose.clickText("Read Chapter")
            compose.settle()
            assertTrue(compose.route!!.startsWith("home"))
            assertEquals(0 to 1, utils.sharedHelper.getInt(app, utils.booknum_key) to utils.sharedHelper.getInt(app, utils.chapternum))
        }
        assertFalse(utils.sharedHelper.getBoolean(app, "onetime"))
        start("NOTIFICATIONTITTLE" to "New video", "NOTIFICATIONTYPE" to "4", "NOTIFICATIONDEEPLINK" to "https://example.org/video") {
            compose.clickText("View")
            assertEquals("https://example.org/video", shadowOf(utils.activity!!).nextStartedActivity.data.toString())
        }
        start { compose.onNodeWithText("New video").assertDoesNotExist() }
        // dismissed, the dialog stays closed
        start("NOTIFICATIONTITTLE" to "Good news", "NOTIFICATIONDEC" to "Read it today") {
            Espresso.pressBack()
            compose.settle(12_000)
            compose.onNodeWithText("Read it today").assertDoesNotExist()
        }
        // a reading plan's notification without its day opens the plan (onboarding done before)
        utils.sharedHelper.putBoolean(app, utils.onboard, true)
        start("planImage" to "", "planDescription" to "Two days of hope.", "planName" to "Hope for today", "planDaysCount" to "2",
            "planPublisherSiteLink" to "", "planPublisherName" to "", "planid" to "p3", "categoryId" to "1", "categoryTitle" to "Hope") {
            assertEquals(Screen.readingplansdesc.route, compose.route)
        }
    }
}
