package com.velrovan.tsongabiblegoodnews

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.view.allfestivaldetails_arraylist
import com.velrovan.tsongabiblegoodnews.view.calendarapicallonetime
import com.velrovan.tsongabiblegoodnews.view.month
import com.velrovan.tsongabiblegoodnews.view.nextscreen
import com.velrovan.tsongabiblegoodnews.view.popupfestival
import com.velrovan.tsongabiblegoodnews.view.otherFestivalApiCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

// The calendar: its festivals from the server and the notes of its days.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CalendarTest {
    init {
        freshStart()
        calendarapicallonetime = 0
        otherFestivalApiCall = 1
        allfestivaldetails_arraylist.clear()
        nextscreen.value = false
        popupfestival.value = false
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = compose.activity


    private fun openCalendar() {
        compose.openHome()
        compose.sideMenu(R.string.festival_cal)
        assertEquals("CalendarScreen", compose.route)
    }

    /** The server holds New Year on the 28th (27th) of this month, changed by edit; returns the day. */
    private fun newYearThisMonth(edit: (JsonObject) -> Unit = {}): Int {
        val now = Calendar.getInstance()
        val day = if (now.get(Calendar.DAY_OF_MONTH) == 28) 27 else 28
        serverData("calendar.json") {
            val f = it.getAsJsonArray("festivals")[0].asJsonObject
            f.addProperty("month_day", "%02d-%02d".format(now.get(Calendar.MONTH) + 1, day))
            edit(f)
        }
        return day
    }

    private fun newYear() = bibleDatabase.getInstance(app).localfestivaldao().getAllfestivaldatas().first { it.festivel_title == "New Year" }

    // the calendar shows this month's festivals, fetched from the server and stored
    @Test
    fun festivalsOfTheMonthComeFromTheServer() {
        val day = newYearThisMonth()
        openCalendar()
        compose.waitFor { compose.onAllNodesWithText("New Year", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("newyear_" + Calendar.getInstance().get(Calendar.YEAR), newYear().calendar_id)
        assertEquals("$day", newYear().date)
    }

    // a festival opens in a popup, updated when the server has a newer version; read more
    // shows its text
    @Test
    fun aFestivalOpensWithTheServersNewerVersion() {
        newYearThisMonth()
        openCalendar()
        newYearThisMonth { it.addProperty("version", "2"); it.addProperty("festivel_short_description", "Renewed") }
        compose.waitFor { compose.onAllNodesWithText("New Year", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("New Year", substring = true)[0].performClick()
        compose.waitFor { newYear().version == "2" }
        assertEquals("Renewed", newYear().festivel_short_description)
        // read more shows the festival's whole text
        compose.onNodeWithText(app.getString(R.string.readmore_button)).performClick()
        compose.onNodeWithText("Placeholder description of New Year").assertExists()
    }

    // a day's note is saved (not without a title), listed under Notes, opened and deleted
    @Test
    fun aNoteOfADayIsStoredAndShown() {
        openCalendar()
        // today (earlier days can't take a note)
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        compose.onNode(hasText("$day") and hasClickAction() and isEnabled()).performClick()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[1].performTextInput("Pray for rain")
        compose.onNodeWithText("Save").performClick()
        assertEquals(app.getString(R.string.label_please_enter_title), ShadowToast.getTextOfLatestToast())
        fields[0].performTextInput("Rain")
        compose.onNodeWithText("Save").performClick()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val notes = bibleDatabase.getInstance(app).calendarNotesDao()
        assertEquals("Pray for rain", notes.getnote(day, month, year))
        compose.clickText(app.getString(R.string.label_Notes))
        // the note opens from the list and is deleted
        compose.onNodeWithText("Rain").performClick()
        compose.onNodeWithText("Delete").performClick()
        assertFalse(notes.check_note(day, month, year))
        compose.onNodeWithText(app.getString(R.string.label_No_data_found)).assertExists()
    }
}

