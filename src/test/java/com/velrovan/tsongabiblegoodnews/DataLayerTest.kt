/*
 * Checks the shipped Bible data and the local Room stores by calling the app's view models
 * directly, with no activity and a plain Application in place of the app's own. One test runs in
 * order: book lookups, verse reads, the daily-verse asset, bookmarks, notes, highlights, reminders
 * and reading-plan progress. Every step shares the database that bibleDatabase.getInstance
 * returns, so rows written earlier are still there for later checks.
 */
package com.velrovan.tsongabiblegoodnews

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The shipped Bible and the local stores, read and written through the app's view models.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    @Test
    fun shippedBibleAndLocalStores() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        // shipped Bible: 66 books, old testament 0..38, new testament from 39
        val books = BibleViewModel(app)
        // Books are indexed from zero: 0 is Genesis, 39 is Matthew and 65 is the last of the 66.
        assertEquals(66, books.readAllbylist.size)
        assertEquals("Genesis", books.getBookname(0))
        assertEquals("Matthew", books.getBookname(39))
        assertEquals(39, books.getBookNum("Matthew"))
        assertEquals(2, books.getChapterCount(39))
        assertTrue(books.readAllList.contains(65))

        val verses = verse_viewModel(app)
        // Book and chapter are zero-based, so this reads Matthew chapter 1; getverse(39, 0, 2)
        // must return the same text as chapter[2], its third verse.
        val chapter = verses.readAllversebylist(39, 0)
        assertEquals(5, chapter.size)
        assertEquals("Matthew 1:1 placeholder verse text.", chapter[0].content)
        assertEquals(chapter[2].content, verses.getverse(39, 0, 2))
        // Zero-based book, chapter and verse: Genesis 2:5 must exist and Genesis 3:1 must not.
        assertTrue(verses.checkverse(0, 1, 4))
        assertFalse(verses.checkverse(0, 2, 0))
        // Book index 40 answers true and book index 1 answers false.
        assertTrue(verses.checkversefornewtestament(40, 0, 0))
        assertFalse(verses.checkversefornewtestament(1, 0, 0))
        // A reference written as text ("Mark 2:3") is parsed and resolves to exactly one verse.
        assertEquals(1, verses.dipsplayNewtest("Mark 2:3").size)
        // verses_viewModel returns a different text for the same Genesis 1:1 indices than
        // verse_viewModel does.
        assertEquals("Genesis 1:1 second text placeholder.", verses_viewModel(app).getverse(0, 0, 0))

        // daily verses: every entry of the JSON asset points at a shipped verse
        val daily = JSONArray(app.assets.open("JSON/dailyVerse.json").bufferedReader().readText())
        assertTrue(daily.length() >= 20)
        for (i in 0 until daily.length()) {
            val o = daily.getJSONObject(i)
            // The asset's numbers are one-based and are lowered by one before checkverse; for
            // example Book_Id "1", Chapter "1", Verse "1" is checked as 0, 0, 0.
            assertTrue(verses.checkverse(o.getString("Book_Id").toInt() - 1, o.getString("Chapter").toInt() - 1, o.getString("Verse").toInt() - 1))
        }

        // bookmark stored and read back
        val bookmarks = Bookmark_viewModel(app)
        assertFalse(bookmarks.BookmarkChecker(39, 0, 2))
        // Book, chapter and verse come after the row id 0, in the same order that BookmarkChecker
        // takes them.
        bookmarks.InsertBook(Bookmarks(0, 39, 0, 2, 1000L, false))
        assertTrue(bookmarks.BookmarkChecker(39, 0, 2))
        bookmarks.deleteBookmark(39, 0, 2)
        assertFalse(bookmarks.BookmarkChecker(39, 0, 2))

        // note stored, updated and read back
        val notes = Note_viewModel(app)
        notes.NoteInsert(0, 1, 3, "first")
        // A second insert for the same verse must replace the first note, not add a row beside it.
        notes.NoteInsert(0, 1, 3, "second")
        assertTrue(notes.NoteChecker(0, 1, 3))
        val db = bibleDatabase.getInstance(app)
        // The table is read with raw SQL, so the check does not depend on the view model's own
        // read methods.
        val row = db.query("SELECT note FROM NoteEntity WHERE booknum = 0 AND chapternum = 1 AND versenum = 3", null)
        assertTrue(row.moveToFirst())
        assertEquals("second", row.getString(0))
        assertEquals(1, row.count)
        row.close()

        // highlight stored and read back
        val colors = verseColorSaver_viewModel(app)
        colors.insertColorsListOfDatas(listOf(versecolorSaver(0, 2, 0, 1, "#FFFF00", 2000L, false)))
        assertTrue(colors.check(2, 0, 1))
        assertEquals("#FFFF00", colors.getColor(2, 0, 1))
        // Updating the verse's colour changes what getColor returns for those indices.
        colors.updateColor(2, 0, 1, "#00FF00", 3000L)
        assertEquals("#00FF00", colors.getColor(2, 0, 1))

        // the given Java DAOs: reminder and reading-plan progress
        val reminders = readingplan_reminder_viewmodel(app)
        reminders.insertreadingplanreminderEntity(readingplan_reminder_Entity(7, "p1", "Plan", "", "1", "3", 5000L, false, "c", "Cat", "3", "", "", "", ""))
        assertTrue(reminders.checkiftheplanidisThere("p1"))
        // The reminder's id, 7, is found again through its plan id "p1".
        assertEquals(listOf(7), reminders.getidsfortheplans("p1"))
        assertEquals(5000L, reminders.getplantime("p1").remindertimestamp)

        // The row is inserted through the DAO and carries the plan "p1", day 1 and the reference
        // "39", "0", "1-3" that the progress calls below name.
        db.readingplansDaysdetailsDao().insertplandatas(readingplans_daysdetails_and_status(0, "c", "Cat", "3", "", "p1", 1, "", "Plan", "", "", "", 1, "39", "0", "1-3", 0, 4000L, 1, 0))
        val progress = readingplans_daysdetails_and_status_viewmodel(app)
        assertTrue(progress.ifThePlanisInActive("p1"))
        assertFalse(progress.checkIftheVerseisRead("p1", 1, "39", "0", "1-3"))
        // Marking that reference as read turns the next check from false to true.
        progress.updateReadActivity("p1", 1, "39", "0", "1-3")
        assertTrue(progress.checkIftheVerseisRead("p1", 1, "39", "0", "1-3"))
        assertEquals(1, progress.checkiftheAllplansAreCompleted("p1").size)
    }
}
