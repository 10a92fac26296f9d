/*
 * Runs the app's Retrofit repositories against StubServer under Robolectric, executing each call
 * synchronously and checking the decoded bodies. StubServer is started once before all tests. Each
 * test checks the result field as the string "1" for success or "0" for refusal.
 */
package com.velrovan.tsongabiblegoodnews

import com.velrovan.tsongabiblegoodnews.repository.api_rep.SocialService_Rep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.audiobible_api_rep
import com.velrovan.tsongabiblegoodnews.repository.api_rep.readingplancategoryList_rep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

// The app's own repositories against the stand-in server (stubs/server).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun configAndAdsComeFromTheServerData() {
        val rep = audiobible_api_rep()
        // Only the package name is checked here. The config for this package reports result "1",
        // while the other package name below gets "0".
        val config = rep.audiobible_rep("", "", "com.velrovan.tsongabiblegoodnews", "0").execute().body()!!
        assertEquals("1", config.result)
        assertEquals("vid1", config.data.video_app_id)
        assertEquals(StubServer.baseUrl + "files/audio/", config.data.bible_audio_info.audio_basepath)
        assertEquals("English Placeholder", config.bibleAppList[0].biblename)
        assertEquals("0", rep.audiobible_rep("", "", "other.package", "0").execute().body()!!.result)
        val ads = rep.getAds("com.velrovan.tsongabiblegoodnews", "1").execute().body()!!
        assertEquals("banner-1", ads.data!![0].ad_banner_id)
    }

    @Test
    fun planSearchReturnsOnlyMatchingPlans() {
        val rep = readingplancategoryList_rep()
        // A single word matches two plans and a two-word phrase matches one. With no match the
        // server still sends a body, with result "0" and an empty data list rather than null.
        assertEquals(listOf("p1", "p2"), rep.readingplansearch("love").execute().body()!!.data.map { it.planId })
        assertEquals(listOf("p3"), rep.readingplansearch("Hope today").execute().body()!!.data.map { it.planId })
        val none = rep.readingplansearch("nothing like this").execute().body()!!
        assertEquals("0", none.result)
        assertEquals(0, none.data.size)
    }

    @Test
    fun registerThenLoginAndAWrongPasswordIsRefused() {
        val rep = SocialService_Rep()
        val registered = rep.UserRegister("Ann", "ann@example.org", "secret", "555").execute().body()!!
        assertEquals("1", registered.result)
        // Registering the same email again, even with another password, is refused with "0".
        assertEquals("0", rep.UserRegister("Ann", "ann@example.org", "other", "555").execute().body()!!.result)

        // The fifth argument carries the password and the sixth a login code. A password login
        // must return the same user id that registration gave.
        val login = rep.UserLogin("1", "", "device-1", "ann@example.org", "secret", "", "", "").execute().body()!!
        assertEquals("1", login.result)
        assertEquals(registered.data!!.user_id, login.data!!.user_id)
        assertEquals("0", rep.UserLogin("1", "", "device-1", "ann@example.org", "wrong", "", "", "").execute().body()!!.result)

        // a login code issued by the server logs in once
        val code = rep.Loginotp("ann@example.org").execute().body()!!.otp
        assertEquals(StubServer.users.loginOtps["ann@example.org"], code)
        // Only the exact issued code, read back from StubServer.users.loginOtps, is accepted; the
        // made-up one must not return "1".
        assertNotEquals("1", rep.UserLogin("1", "", "device-1", "ann@example.org", "", "000000x", "", "").execute().body()!!.result)
        assertEquals("1", rep.UserLogin("1", "", "device-1", "ann@example.org", "", code, "", "").execute().body()!!.result)
        assertEquals("0", rep.UserLogin("1", "", "device-1", "ann@example.org", "", code, "", "").execute().body()!!.result)
    }

    @Test
    fun aStoredNoteComesBack() {
        val rep = SocialService_Rep()
        val user = rep.UserRegister("Ben", "ben@example.org", "pw", "").execute().body()!!.data!!.user_id
        // The note is then changed through UpdateNotes using the same four values "1", "43", "3",
        // "16" and the user id. The test expects one row holding the new text, not two.
        assertEquals("1", rep.StoreDataToServer("3", "device-2", "android", "app", "my note", "", "1", "43", "3", "16", user).execute().body()!!.result)
        rep.UpdateNotes("1", "43", "3", "16", "my changed note", user).execute()
        val stored = rep.GetAllUserDatas(user).execute().body()!!.data
        assertEquals(1, stored.size)
        assertEquals("my changed note", stored[0].notes)
        // An unknown user id is refused with "0".
        assertEquals("0", rep.StoreDataToServer("3", "d", "android", "app", "x", "", "1", "1", "1", "1", "no-such-user").execute().body()!!.result)
        // Deleting with the same type, key values and user empties the list again.
        rep.DeleteDatas("3", "1", "43", "3", "16", user).execute()
        assertEquals(0, rep.GetAllUserDatas(user).execute().body()!!.data.size)
    }
}
