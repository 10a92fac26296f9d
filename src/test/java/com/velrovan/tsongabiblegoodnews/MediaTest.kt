package com.velrovan.tsongabiblegoodnews

import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.image.folderpath
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.video.videoViewModule
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import com.velrovan.tsongabiblegoodnews.viewmodel.textFavouriteviewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

// Verse images, wallpapers, text quotes, videos and the verse editor, as a user reaches them.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MediaTest {
    init {
        freshStart()
        customShare.targetState = false // a share panel left open by an earlier test covers the screen
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)
    private val favourites get() = ViewModelProvider(compose.activity)[Favouriteviewmodel::class.java]

    /** Clicks the n-th clickable node that matches, or that stands beside the text (a card's or bar's icons). */
    private fun click(n: Int, beside: String? = null, node: SemanticsMatcher = hasAnySibling(hasText(beside!!, substring = true))) {
        val m = hasClickAction() and node
        compose.waitFor { compose.onAllNodes(m).fetchSemanticsNodes().size > n }
        compose.onAllNodes(m)[n].performClick()
        compose.settle()
    }

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.settle()
    }

    private fun grantStorage() = shadowOf(compose.activity.application)
        .grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")

    private fun savedPictures() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        text(R.string.app_name) + "/Images").listFiles()?.toList() ?: emptyList()

    // Image quotes: a category's images from the server, one opened, liked, saved (once) and shared.
    @Test
    fun imageQuoteLikedSavedAndShared() {
        compose.openHome()
        compose.navigate("quotes")
        compose.clickText("Verses")
        click(0, node = hasContentDescription("Verse image one"))
        compose.clickText(text(R.string.label_like))
        assertTrue(favourites.checkfavimage("i1"))
        grantStorage()
        compose.clickText(text(R.string.label_download))
        compose.waitFor { folderpath("i1", compose.activity).exists() }
        compose.clickText(text(R.string.label_download))
        assertEquals(text(R.string.label_image_already_download), ShadowToast.getTextOfLatestToast())
        compose.clickText(text(R.string.label_share))
        compose.waitFor { customShare.targetState && bitmaptest != null }
    }

    // Wallpapers: a category's wallpapers, one opened, liked and reported by mail, then among the favourites.
    @Test
    fun wallpaperLikedAndShownInFavourites() {
        compose.openHome()
        compose.navigate("wallpapercat")
        click(0, node = hasText("Wallpapers")) // the category (the title isn't clickable)
        click(0, node = hasContentDescription("Wallpaper one"))
        compose.clickText(text(R.string.label_like))
        assertTrue(favourites.checkfavimage("w1"))
        click(1, beside = "Wallpapers") // the info icon: ownership, terms, report by mail
        compose.clickText(text(R.string.label_report))
        val mail = shadowOf(compose.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "Report - " + text(R.string.app_name), mail.action to mail.getStringExtra(Intent.EXTRA_SUBJECT))
        repeat(2) { back() }
        click(1, beside = text(R.string.label_wallpapers)) // the heart
        compose.onNodeWithText(text(R.string.label_favorite)).assertExists()
    }

    // Text quotes: a category's quotes, one liked, copied and saved as a picture, then among the favourites.
    @Test
    fun textQuoteLikedCopiedSavedAndInFavourites() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) } // the click sound
        compose.openHome()
        compose.navigate("quotes")
        compose.clickText(text(R.string.label_text_quotes))
        compose.clickText("Love")
        val quote = "Placeholder quote about love."
        click(2, beside = quote) // like
        assertTrue(ViewModelProvider(compose.activity)[textFavouriteviewmodel::class.java].checkfavimage("q1"))
        click(1, beside = quote) // copy
        val clip = compose.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("$quote \n -Author One  ", clip.getItemAt(0).text.toString())
        click(3, beside = quote) // the quote as a picture, over the list
        grantStorage()
        click(1, node = hasParent(hasClickAction() and hasText(quote, substring = true))) // save it
        compose.waitFor { savedPictures().isNotEmpty() }
        repeat(2) { back() }
        click(1, beside = text(R.string.label_textQuotes)) // the heart
        assertTrue(compose.route!!.startsWith("fav"))
        compose.onNodeWithText(quote, substring = true).assertExists()
    }

    // Videos: a category's videos, one played, liked and reported (the server takes one claim per device,
    // a second is told so); the favourite videos play it.
    @Test
    fun videoPlayedLikedReportedAndPlayedFromFavourites() {
        Settings.Secure.putString(compose.activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        compose.openHome()
        compose.navigate("videocategory")
        compose.clickText("Songs")
        compose.clickText("Song one")
        assertTrue(playing("video_v1.mp4"))
        click(0, beside = "Song one") // like
        assertTrue(videoViewModule.checkvideo("v1"))
        for (answer in listOf("successfully reported", "Already Reported")) {
            click(2, beside = "Song one") // the info icon
            compose.clickText(text(R.string.label_report))
            compose.waitFor { ShadowToast.getTextOfLatestToast() == answer }
        }
        assertEquals("copyright claim", StubServer.content.reports["v1|device-1"]!!.first)
        repeat(2) { back() }
        click(1, beside = text(R.string.label_Videos)) // the heart
        assertTrue(compose.route!!.startsWith("videofav"))
        assertTrue(playing("video_v1.mp4"))
    }

    /** Whether a player on screen is set to play the video at an address ending so. */
    private fun playing(end: String): Boolean {
        fun players(v: View): List<Player> = listOfNotNull((v as? StyledPlayerView)?.player) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { players(g.getChildAt(it)) } } ?: emptyList())
        return players(compose.activity.window.decorView)
            .any { it.playWhenReady && it.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith(end) }
    }

    // Verse editor: a verse of the reading screen put on a background from the server and saved.
    @Test
    fun verseEditorSavesVerseOnBackground() {
        utils.sharedHelper.putString(compose.activity, utils.DAILYVERSE_KEY, utils.CurrentDate())
        compose.openHome()
        compose.clickText("3.Genesis 1:3 placeholder verse text.")
        compose.clickText(text(R.string.label_verse_editor))
        click(1, node = hasParent(hasScrollAction())) // the first background (0 picks from the gallery)
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        compose.waitFor { compose.route!!.startsWith("Imageeditor") && utils.imageEditerbitmap != null }
        compose.onNodeWithText("Genesis 1:3 placeholder verse text.", substring = true).assertExists()
        click(1, beside = text(R.string.label_verse_editor)) // the menu
        grantStorage()
        compose.clickText(text(R.string.label_save))
        compose.waitFor { savedPictures().isNotEmpty() }
        // the menu the save was chosen from stays closed
        compose.settle(4_000)
        compose.onNodeWithText(text(R.string.share_as_image)).assertDoesNotExist()
    }
}
