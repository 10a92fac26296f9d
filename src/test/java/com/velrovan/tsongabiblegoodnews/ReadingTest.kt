package com.velrovan.tsongabiblegoodnews

import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.view.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech

fun AppRule.str(id: Int): String = activity.getString(id)

/** A verse as the shipped test database holds it, e.g. verse("Genesis 1:3"). */
fun verse(ref: String) = "$ref placeholder verse text."

/** Clicks the one node with this text, then lets the app work a second. */
fun AppRule.tap(text: String) {
    onNodeWithText(text).performClick()
    settle()
}

/** The reading screen as a new process opens it, with today's verse of the day already seen. */
fun AppRule.openReading() {
    sharebottomimages.value = false
    customShare.targetState = false
    popUp_state.value = 0
    textClickChecker.value = -1
    commonpopupvariable.value = utils.closeCommonPopup
    bookListPopup.targetState = false
    counter.value = false
    texttospeechpopup.value = false
    utils.myLibraryFav_Screen = 0
    utils.sharedHelper.putString(activity, utils.DAILYVERSE_KEY, utils.CurrentDate())
    openHome()
}

/** The system back button. */
fun AppRule.back() {
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    settle()
}

/** The rows a query finds in the app's Room database, columns joined by commas. */
fun AppRule.rows(sql: String): List<String> = bibleDatabase.getInstance(activity).query(sql, null).use { c ->
    buildList { while (c.moveToNext()) add((0 until c.columnCount).joinToString(",") { c.getString(it) }) }
}

// The reading screen: chapters, the book list, marking chapters as read, search, read aloud, sharing.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ReadingTest {
    init {
        freshStart()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    // the verses of a chapter, next and previous chapter, and the place kept for the next start.
    @Test
    fun readsChapterAndStepsBetweenChapters() {
        compose.openReading()
        compose.onNodeWithText("3." + verse("Genesis 1:3")).assertExists()

        compose.onAllNodesWithContentDescription("arrow").onLast().performClick()
        compose.settle(2_000)
        compose.onNodeWithText("1." + verse("Genesis 2:1")).assertExists()
        assertEquals(1, utils.sharedHelper.getInt(compose.activity, utils.chapternum))

        // the last chapter has no next arrow, the first no previous arrow
        assertEquals(1, compose.onAllNodesWithContentDescription("arrow").fetchSemanticsNodes().size)
        compose.onAllNodesWithContentDescription("arrow").onFirst().performClick()
        compose.settle(2_000)
        compose.onNodeWithText("1." + verse("Genesis 1:1")).assertExists()
        assertEquals(0, utils.sharedHelper.getInt(compose.activity, utils.chapternum))
        assertEquals(1, compose.onAllNodesWithContentDescription("arrow").fetchSemanticsNodes().size)
    }

    // the book list of the title: testament tab, book, then chapter.
    @Test
    fun choosesBookAndChapterFromTheBookList() {
        compose.openReading()
        compose.tap("Genesis")
        compose.tap(compose.str(R.string.tabrow_newtestament))
        compose.tap("Matthew")
        compose.onNode(hasTextExactly("2") and hasClickAction()).performClick()
        compose.settle(2_000)

        compose.onNodeWithText("4." + verse("Matthew 2:4")).assertExists()
        assertEquals(39, utils.sharedHelper.getInt(compose.activity, utils.booknum_key))
        assertEquals(1, utils.sharedHelper.getInt(compose.activity, utils.chapternum))
        assertFalse(bookListPopup.targetState)
    }

    // mark a chapter as read, see it counted in the book list, take the mark off again.
    @Test
    fun marksChapterAsReadAndUnmarks() {
        compose.openReading()
        compose.tap(compose.str(R.string.mark_as_read))
        assertEquals(listOf("0,0"), compose.rows("SELECT booknum, chapternum FROM MarkAsReadEntity"))
        compose.tap(compose.str(R.string.dismiss))

        // the book list shows the share of Genesis read
        compose.tap("Genesis")
        compose.onNodeWithText("50%").assertExists()
        compose.back()

        compose.tap(compose.str(R.string.marked_as_read))
        assertEquals(emptyList<String>(), compose.rows("SELECT * FROM MarkAsReadEntity"))
        compose.onNodeWithText(compose.str(R.string.mark_as_read)).assertExists()
    }

    // Bible search: a reference finds its verse, the result's read button opens its chapter, the search is kept.
    @Test
    fun searchFindsVerseAndOpensIt() {
        compose.openReading()
        word = TextFieldValue("")
        compose.navigate("search")
        compose.onNode(hasSetTextAction()).performTextInput("mark 2:3")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.settle(2_000)
        compose.onNodeWithText("Mark 2:4", substring = true).assertDoesNotExist()
        // the search is kept among the recent searches
        assertTrue(utils.sharedHelper.getBoolean(compose.activity, utils.recentsearchListKey_is_avilable))

        // under the verse: copy, read, share
        val top = compose.onNodeWithText(verse("Mark 2:3")).fetchSemanticsNode().boundsInRoot.bottom
        val row = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top > top }
            .sortedBy { it.boundsInRoot.top }.take(3).sortedBy { it.boundsInRoot.left }
        compose.onNode(SemanticsMatcher("read") { it.id == row[1].id }).performClick()
        compose.settle(2_000)
        compose.onNodeWithText("3." + verse("Mark 2:3")).assertExists()
        assertEquals(40, utils.sharedHelper.getInt(compose.activity, utils.booknum_key))

        // back on the search screen, a tap on the recent search runs it again
        word = TextFieldValue("")
        compose.navigate("search")
        compose.tap("mark 2:3")
        compose.settle(2_000)
        compose.onNodeWithText(verse("Mark 2:3")).assertExists()
    }

    // On a 360 dp phone, with a long book name, the top bar's last buttons keep their room and open
    // the menu sheet and the settings.
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun topBarButtonsFitANarrowScreen() {
        compose.openReading()
        compose.tap("Genesis")
        compose.tap("Deuteronomy")
        compose.onNode(hasTextExactly("2") and hasClickAction()).performClick()
        compose.settle(2_000)
        compose.menuSheet(R.string.label_Quotes)
        assertEquals("quotes", compose.route)
        compose.back()
        compose.topBarButton(last = true)
        compose.onNodeWithText(compose.str(R.string.darkmode)).assertExists()
    }

    // the read-aloud popup speaks the chapter's verses through the TextToSpeech engine.
    @Test
    fun readsVersesAloud() {
        compose.openReading()
        compose.onNodeWithContentDescription(compose.str(R.string.TexttoSpeech)).performClick()
        compose.settle()
        compose.onNodeWithText("1/5").assertExists()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        // the controls in the popup's bottom row, left to right: rate, previous chapter, previous verse,
        // play (60 dp), next verse, next chapter
        fun control(step: Int) = SemanticsMatcher("control") { node ->
            val row = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top > 600 }.sortedBy { it.boundsInRoot.left }
            node.id == row[row.indexOfFirst { it.size.width == 60 } + step].id
        }
        val play = control(0)
        val nextVerse = control(1)
        compose.onNode(play).performClick()
        compose.settle()
        assertEquals(verse("Genesis 1:1"), tts.lastSpokenText)

        compose.onNode(nextVerse).performClick()
        compose.settle()
        compose.onNode(play).performClick()
        compose.settle()
        assertEquals(verse("Genesis 1:2"), tts.lastSpokenText)
        compose.onNodeWithText("2/5").assertExists()

        // the close button (40 dp) takes the popup away
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("40dp") { it.size.width == 40 && it.size.height == 40 }).onLast().performClick()
        compose.settle()
        assertFalse(texttospeechpopup.value)
    }

    // a verse shared as text reaches the share intent; as an image it opens the share sheet.
    @Test
    fun sharesVerseAsTextAndAsImage() {
        compose.openReading()
        compose.tap("3." + verse("Genesis 1:3"))
        compose.tap(compose.str(R.string.label_share))
        compose.tap(compose.str(R.string.share_as_text))
        compose.onAllNodesWithContentDescription("whats app").onLast().performClick()
        compose.settle()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("\nGenesis 1:3 placeholder verse text. \n Genesis 1 : 3", send.getStringExtra(Intent.EXTRA_TEXT))

        compose.tap("2." + verse("Genesis 1:2"))
        compose.tap(compose.str(R.string.label_share))
        compose.tap(compose.str(R.string.share_as_image))
        compose.settle(1_000)
        assertTrue(customShare.targetState)
        assertNotNull(bitmaptest)
        // the picture goes without the text shared before
        assertEquals("", contenttest)
    }
}
