package com.velrovan.tsongabiblegoodnews

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.velrovan.tsongabiblegoodnews.view.utils
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.UserHandler

// The library: bookmarks, highlights and notes kept from the reading screen, listed on "mylib".
// (A dialog with a text field never gets idle under a w/h qualifier: robolectric#8460; only the note test goes without.)
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    init {
        freshStart()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val verse = verse("Genesis 1:3")

    /** Opens the actions of verse 3 on the reading screen. */
    private fun selectVerse() {
        compose.openReading()
        compose.tap("3.$verse")
    }

    /** Clicks a colour of the verse actions: the row of 40 dp circles, yellow first. */
    private fun colour(n: Int) {
        val swatch = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.size.width == 40 && it.size.height == 40 }
            .groupBy { it.boundsInRoot.top }.values.maxBy { it.size }.sortedBy { it.boundsInRoot.left }[n]
        compose.onNode(SemanticsMatcher("colour $n") { it.id == swatch.id }).performClick()
        compose.settle()
    }

    private fun highlights() = compose.rows("SELECT booknum, chapternum, versenum, verseColor FROM versecolorSaver")

    // Bookmark a verse, find it in the library, remove it there.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun bookmarksVerseAndRemovesItInTheLibrary() {
        selectVerse()
        compose.tap(compose.str(R.string.bookmark))
        assertEquals(listOf("0,0,2"), compose.rows("SELECT booknum, chapternum, versenum FROM Bookmarks"))

        compose.navigate("mylib")
        compose.onNodeWithText(verse).assertExists()
        compose.tap("x")
        compose.tap(compose.str(R.string.yes))
        assertEquals(emptyList<String>(), compose.rows("SELECT * FROM Bookmarks"))
        compose.onNodeWithText(compose.str(R.string.nobookmarksaved)).assertExists()
    }

    // Read a bookmarked verse: the library's read button opens its chapter again.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun opensBookmarkedVerseFromTheLibrary() {
        selectVerse()
        compose.tap(compose.str(R.string.bookmark))
        compose.back()
        compose.onAllNodesWithContentDescription("arrow").onLast().performClick()
        compose.settle(2_000)
        compose.onNodeWithText("1." + verse("Genesis 2:1")).assertExists()

        compose.navigate("mylib")
        compose.tap(compose.str(R.string.daily_verse_read))
        compose.settle(2_000)
        compose.onNodeWithText("3.$verse").assertExists()
        assertEquals(0, utils.sharedHelper.getInt(compose.activity, utils.chapternum))
    }

    // Highlight a verse with the first colour, find it under the library's highlights.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun highlightsVerseAndListsIt() {
        selectVerse()
        colour(0)
        assertEquals(listOf("0,0,2,#FFF176"), highlights())

        compose.navigate("mylib")
        compose.tap(compose.str(R.string.highlights))
        compose.onNodeWithText(verse).assertExists()
    }

    // Write a note on a verse (not an empty one), rewrite it, find it under the library's notes.
    @Test
    fun keepsNoteAndListsIt() {
        selectVerse()
        compose.tap(compose.str(R.string.note))
        // nothing written: a toast asks for text, the dialog stays
        compose.tap(compose.str(R.string.save))
        assertEquals(compose.str(R.string.please_enter_something), ShadowToast.getTextOfLatestToast())
        compose.onNode(hasSetTextAction()).performTextInput("Light first")
        compose.tap(compose.str(R.string.save))
        assertEquals(listOf("0,0,2,Light first"), compose.rows("SELECT booknum, chapternum, versenum, note FROM NoteEntity"))
        // written again, the note is updated in place
        compose.tap(compose.str(R.string.note))
        compose.onNode(hasSetTextAction()).performTextReplacement("Light, then day")
        compose.tap(compose.str(R.string.dialog_update))
        assertEquals(listOf("0,0,2,Light, then day"), compose.rows("SELECT booknum, chapternum, versenum, note FROM NoteEntity"))

        compose.navigate("mylib")
        compose.tap(compose.str(R.string.notes))
        compose.onNodeWithText("Light, then day").assertExists()
    }

    // The verse actions undo themselves: another colour replaces the highlight, the same colour again
    // clears it, a second bookmark tap takes the bookmark off.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun verseActionsToggle() {
        selectVerse()
        colour(0)
        colour(1)
        assertEquals(listOf("0,0,2,#A5D6A7"), highlights())
        colour(1)
        assertEquals(emptyList<String>(), highlights())

        compose.tap(compose.str(R.string.bookmark))
        assertEquals(1, compose.rows("SELECT * FROM Bookmarks").size)
        compose.tap(compose.str(R.string.bookmark))
        assertEquals(emptyList<String>(), compose.rows("SELECT * FROM Bookmarks"))
    }

    // The signed-in user's cloud copy: a bookmark, a note and a highlight made from the verse actions
    // reach the server.
    @Test
    fun sendsBookmarkAndNoteToTheServer() {
        val id = "cloud-" + System.nanoTime()
        StubServer.users.users.add(UserHandler.User(id, "6", "Guest", "", "", "", "", "", "device-1"))
        utils.sharedHelper.putString(compose.activity, utils.USER_ID, id)
        fun stored() = StubServer.users.items[id].orEmpty().map { "${it.typeid},${it.book_num},${it.chapter_num},${it.verse_num},${it.notes}" }.sorted()

        selectVerse()
        compose.tap(compose.str(R.string.bookmark))
        compose.tap(compose.str(R.string.note))
        compose.onNode(hasSetTextAction()).performTextInput("Light first")
        compose.tap(compose.str(R.string.save))
        compose.waitFor { stored().size == 2 }
        assertEquals(listOf("2,0,0,2,", "3,0,0,2,Light first"), stored())

        // the note rewritten is rewritten there; the bookmark taken off leaves it
        compose.tap(compose.str(R.string.note))
        compose.onNode(hasSetTextAction()).performTextReplacement("Light, then day")
        compose.tap(compose.str(R.string.dialog_update))
        compose.tap(compose.str(R.string.bookmark))
        compose.waitFor { stored() == listOf("3,0,0,2,Light, then day") }

        // a highlight is stored there; taken off, it leaves
        colour(0)
        compose.waitFor { StubServer.users.items[id].orEmpty().any { it.typeid == "4" && it.colorcode == "#FFF176" } }
        colour(0)
        compose.waitFor { stored() == listOf("3,0,0,2,Light, then day") }
    }
}
