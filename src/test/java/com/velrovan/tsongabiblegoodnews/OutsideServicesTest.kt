/*
 * Checks that the app's own ad and sign-in code runs end to end under Robolectric with
 * MainActivity launched by a Compose rule. The init block starts StubServer and resets a
 * first-start value, and it does so before the rule field is built, so both are in place before
 * the activity opens. The first test replaces the activity's content with a Facebook banner and
 * searches the classic view tree for its text. The second test starts Google sign-in, feeds back a
 * cancelled result and checks the logged code and the stored email.
 */
package com.velrovan.tsongabiblegoodnews

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.tsongabiblegoodnews.Utils.FacebookAds
import com.velrovan.tsongabiblegoodnews.view.GoogleInitizal
import com.velrovan.tsongabiblegoodnews.view.signIn
import com.velrovan.tsongabiblegoodnews.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

// The app's own ad and sign-in code running through the stand-ins of stubs/java.
@RunWith(RobolectricTestRunner::class)
class OutsideServicesTest {
    init {
        StubServer.start()
        // This reset happens before the activity starts, so each test begins from the same
        // first-start state.
        firsttimesharedprefresncevalueassign = 0
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Walks the view tree depth first and keeps only TextView texts, so a layout holding a
     * TextView "Ad" gives ["Ad"]. Text drawn by Compose is not a TextView and is never collected
     * here.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aBannerShowsThePlaceholderBox() {
        compose.activity.setContent {
            FacebookAds.FacebookBanner(compose.activity, false, "BANNER", "", "banner-1")
        }
        // Lets composition finish so the banner's views exist before the tree is read.
        compose.waitForIdle()
        assertTrue("Ad" in texts(compose.activity.window.decorView))
    }

    @Test
    fun googleSignInComesBackCancelled() {
        val activity = compose.activity
        GoogleInitizal(activity)
        signIn(activity)
        // This fails with a null result unless signIn started an activity for result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(utils.RC_SIGN_IN, started.requestCode)
        // the sign-in screen answers at once, as a user who backs out
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        // Reads the most recent log entry under this tag, so earlier entries don't matter.
        assertEquals("12501", ShadowLog.getLogsForTag("failed code=").last().msg)
        assertEquals("", utils.email)
    }
}
