package com.velrovan.tsongabiblegoodnews

import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.velrovan.tsongabiblegoodnews.view.RegisterApi
import com.velrovan.tsongabiblegoodnews.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.velrovan.tsongabiblegoodnews.view.ApiLoaderLogin
import com.velrovan.tsongabiblegoodnews.view.loginpageBottom
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginTest {
    init { freshStart() }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val server = StubServer.users

    // the next test finds the login panel closed (freshStart resets the rest)
    @After
    fun end() {
        loginpageBottom.targetState = false
        ApiLoaderLogin = 0
    }

    // The login panel's carousel and spinners keep frames coming: the clock and the main looper are
    // moved on without idling the looper through its frames.
    private fun idle(ms: Long = 500) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(100)
        }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        until { shows(text) }
        compose.onAllNodesWithText(text, useUnmergedTree = true)[0].performClick()
        idle()
    }
    /** Types into the text field that is n-th from the end of the screen. */
    private fun type(fromEnd: Int, text: String, clear: Boolean = false) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().size - fromEnd].apply { if (clear) performTextClearance() }.performTextInput(text)
    }

    private fun userId() = utils.sharedHelper.getString(compose.activity, utils.USER_ID).orEmpty()

    /** Reading screen → settings (top right) → Account: the account dialog. */
    private fun openAccount() {
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        val settings = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top < 56f }.maxBy { it.value.boundsInRoot.left }
        buttons[settings.index].performClick()
        idle()
        // a sheet closed from inside is still "open" to its button: the first tap then closes it
        if (!shows(compose.activity.getString(R.string.account))) buttons[settings.index].performClick().also { idle() }
        click(compose.activity.getString(R.string.account))
    }

    /** The account dialog of a signed-out user opens the login panel. */
    private fun openLoginPanel() {
        compose.openHome()
        openAccount()
        click(compose.activity.getString(R.string.login_or_register))
        idle(2_000)
    }

    // Sign in as guest, then delete the account: the server forgets it and the app signs out.
    @Test
    fun guestThenDeleteAccount() {
        // a device has an id; Robolectric's has none until given one
        Settings.Secure.putString(compose.activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        openLoginPanel()
        click("Login as guest")
        until { userId().isNotEmpty() }
        val id = userId()
        assertEquals("6", utils.sharedHelper.getString(compose.activity, utils.KEY_ACCOUNT_LOGIN))

        // the panel's close mark
        compose.onAllNodesWithContentDescription("Subscription Icon")[0].performClick()
        idle(1_000)
        openAccount()
        click("Delete account")
        until { server.deletions.containsKey(id) }
        until { userId().isEmpty() }
        assertTrue(server.users.none { it.user_id == id })
    }

    // Facebook sign-in through the stand-in comes back cancelled: no user is signed in.
    @Test
    fun facebookSignInCancelled() {
        openLoginPanel()
        click(compose.activity.getString(R.string.continue_with_facebook))
        until { ShadowToast.showedToast("Login Cancelled") }
        assertEquals("", userId())
    }

    /**
     * The panel's "Login in" link opens the e-mail login form: a tap at the link's characters (the
     * ClickableText reads the tapped character's offset, which needs real text layout: native graphics).
     */
    private fun openLoginForm() {
        val text = compose.onAllNodesWithText(compose.activity.getString(R.string.login_in), substring = true, useUnmergedTree = true)[0]
        val layout = ArrayList<TextLayoutResult>()
        text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        val link = layout[0].layoutInput.text.indexOf(compose.activity.getString(R.string.login_in))
        text.performTouchInput { click(layout[0].getBoundingBox(link + 1).center) }
        until { shows("Forgot password?") }
    }

    private fun registerOnServer(email: String, password: String) {
        compose.runOnUiThread { RegisterApi(compose.activity, "Ann", email, password, "", mutableStateOf(false)) }
        until { server.users.any { it.email == email } }
    }

    // Log in by e-mail and password: a wrong password is refused, the right one signs in.
    // (A tablet's screen: on a 411dp one the form's dialog, a 400dp card, relayouts its window without end here.)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w900dp-h1200dp")
    fun logInWithPassword() {
        openLoginPanel()
        registerOnServer("ann@example.org", "Secret#123")
        openLoginForm()
        type(3, "ann@example.org")
        type(2, "Wrong#pass9")
        click("Login")
        until { ShadowToast.showedToast("wrong password") }
        assertEquals("", userId())
        type(2, "Secret#123", clear = true)
        click("Login")
        until { userId().isNotEmpty() }
        assertEquals(server.users.single { it.email == "ann@example.org" }.user_id, userId())
        assertEquals("1", utils.sharedHelper.getString(compose.activity, utils.KEY_ACCOUNT_LOGIN))
    }

    // Forgot password: the reset code sent to the e-mail lets a new password be set and used.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w900dp-h1200dp")
    fun forgotPassword() {
        openLoginPanel()
        registerOnServer("bea@example.org", "Old#pass1")
        openLoginForm()
        type(3, "bea@example.org")
        click("Forgot password?")
        until { server.resetOtps.containsKey("bea@example.org") }
        idle()
        type(1, server.resetOtps["bea@example.org"]!!)
        click("Verify OTP")
        type(2, "New#pass2")
        click("Sign in")
        until { !server.resetOtps.containsKey("bea@example.org") }
        // the form keeps the reset code in its code field and would send it along as a login code
        compose.onAllNodes(hasSetTextAction()).apply { get(fetchSemanticsNodes().size - 1).performTextClearance() }
        click("Login")
        until { userId().isNotEmpty() }
        assertEquals(server.users.single { it.email == "bea@example.org" }.user_id, userId())
    }
}
