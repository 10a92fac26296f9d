package com.velrovan.tsongabiblegoodnews

import android.content.ClipboardManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import com.velrovan.tsongabiblegoodnews.view.utils
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.image.folderpath
import com.velrovan.tsongabiblegoodnews.view.video.videoViewModule
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import com.velrovan.tsongabiblegoodnews.viewmodel.textFavouriteviewmodel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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

    private fun clickDescription(d: String) {
        compose.waitFor { compose.onAllNodesWithContentDescription(d).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(d)[0].performClick()
        compose.settle()
    }

    private fun grantStorage() = shadowOf(compose.activity.application)
        .grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")

    /** Clicks the n-th clickable node beside the node showing this text (the icons of a card or row). */
    private fun clickBeside(text: String, n: Int) {
        val beside = hasClickAction() and hasAnySibling(hasText(text, substring = true))
        compose.waitFor { compose.onAllNodes(beside).fetchSemanticsNodes().size > n }
        compose.onAllNodes(beside)[n].performClick()
        compose.settle()
    }

    // Image quotes: the categories from the server, a category's images, one opened and liked.
    @Test
    fun imageQuoteOpenedAndLiked() {
        compose.openHome()
        compose.navigate("quotes")
        compose.clickText("Verses")
        clickDescription("Verse image one")
        assertTrue(compose.route!!.startsWith("singleimage"))
        compose.clickText(text(R.string.label_like))
        val fav = ViewModelProvider(compose.activity)[Favouriteviewmodel::class.java]
        assertTrue(fav.checkfavimage("i1"))
        // saved in the gallery folder, and handed to the share panel
        grantStorage()
        compose.clickText(text(R.string.label_download))
        compose.waitFor { folderpath("i1", compose.activity).exists() }
        compose.clickText(text(R.string.label_share))
        compose.waitFor { customShare.targetState && bitmaptest != null }
    }

    // Wallpapers: a category's wallpapers, one opened and liked, then shown among the favourites.
    @Test
    fun wallpaperLikedAndShownInFavourites() {
        compose.openHome()
        compose.navigate("wallpapercat")
        compose.waitFor { compose.onAllNodesWithText("Wallpapers").fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText("Wallpapers")[1].performClick()
        clickDescription("Wallpaper one")
        compose.clickText(text(R.string.label_like))
        val fav = ViewModelProvider(compose.activity)[Favouriteviewmodel::class.java]
        assertTrue(fav.checkfavimage("w1"))
        repeat(2) { back() }
        clickBeside(text(R.string.label_wallpapers), 1) // the heart
        assertTrue(compose.route!!.startsWith("wallapaperfav"))
        compose.onNodeWithText(text(R.string.label_favorite)).assertExists()
    }

    // Text quotes: the categories, a category's quotes liked, copied and saved as a picture; the liked one
    // among the favourites.
    @Test
    fun textQuoteLikedCopiedAndSaved() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) } // the click sound
        compose.openHome()
        compose.navigate("quotes")
        compose.clickText(text(R.string.label_text_quotes))
        compose.clickText("Love")
        val quote = "Placeholder quote about love."
        clickBeside(quote, 2) // like
        val fav = ViewModelProvider(compose.activity)[textFavouriteviewmodel::class.java]
        assertTrue(fav.checkfavimage("q1"))
        clickBeside(quote, 1) // copy
        val clip = compose.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("$quote \n -Author One  ", clip.getItemAt(0).text.toString())
        clickBeside(quote, 3) // the quote as a picture, over the list
        grantStorage()
        compose.onAllNodes(hasClickAction() and hasParent(hasClickAction() and hasText(quote, substring = true)))[1]
            .performClick() // save it in the gallery
        compose.waitFor { savedPictures().isNotEmpty() }
        repeat(2) { back() }
        clickBeside(text(R.string.label_textQuotes), 1) // the heart
        assertTrue(compose.route!!.startsWith("fav"))
        compose.onNodeWithText(quote, substring = true).assertExists()
    }

    // Videos: the categories, a category's videos, one played and liked; the favourite videos play it.
    @Test
    fun videoPlayedLikedAndPlayedFromFavourites() {
        compose.openHome()
        compose.navigate("videocategory")
        compose.clickText("Songs")
        compose.clickText("Song one")
        assertTrue(compose.route!!.startsWith("videoplay"))
        assertTrue(playing("video_v1.mp4"))
        clickBeside("Song one", 0) // like
        assertTrue(videoViewModule.checkvideo("v1"))
        repeat(2) { back() }
        clickBeside(text(R.string.label_Videos), 1) // the heart
        assertTrue(compose.route!!.startsWith("videofav"))
        assertTrue(playing("video_v1.mp4"))
    }

    /** Whether a player on screen is set to play the video whose address ends so. */
    private fun playing(end: String): Boolean {
        fun players(v: View): List<Player> = (if (v is StyledPlayerView) listOfNotNull(v.player) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { players(v.getChildAt(it)) } else emptyList())
        return players(compose.activity.window.decorView)
            .any { it.playWhenReady && it.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith(end) }
    }

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.settle()
    }

    // Verse editor: a verse of the reading screen put on a background from the server and saved.
    @Test
    fun verseEditorSavesVerseOnBackground() {
        utils.sharedHelper.putString(compose.activity, utils.DAILYVERSE_KEY, utils.CurrentDate())
        compose.openHome()
        compose.clickText("3.Genesis 1:3 placeholder verse text.")
        compose.clickText(text(R.string.label_verse_editor))
        assertTrue(compose.route!!.startsWith("quotesImagecategory"))
        val tiles = hasClickAction() and hasParent(hasScrollAction())
        compose.waitFor { compose.onAllNodes(tiles).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(tiles)[1].performClick() // the first background (0 picks from the gallery)
        compose.settle()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        compose.waitFor { compose.route!!.startsWith("Imageeditor") && utils.imageEditerbitmap != null }
        compose.onNodeWithText("Genesis 1:3 placeholder verse text.", substring = true).assertExists()
        clickBeside(text(R.string.label_verse_editor), 1) // the menu
        grantStorage()
        compose.clickText(text(R.string.label_save))
        compose.waitFor { savedPictures().isNotEmpty() }
    }

    private fun savedPictures() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        text(R.string.app_name) + "/Images").listFiles()?.toList() ?: emptyList()
}
