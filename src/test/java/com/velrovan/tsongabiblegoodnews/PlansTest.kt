package com.velrovan.tsongabiblegoodnews

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplan_reminder_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlansTest {
    init { freshStart() }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val days get() = ViewModelProvider(compose.activity).get(readingplans_daysdetails_and_status_viewmodel::class.java)

    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The clickable nodes of the screen, the lowest last (the plan's start/end button). */
    private fun buttons() = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button).let { m ->
        val nodes = compose.onAllNodes(m, useUnmergedTree = true)
        nodes.fetchSemanticsNodes().withIndex().sortedBy { it.value.boundsInRoot.top }.map { nodes[it.index] }
    }

    /** The plans home through a category to one of its plans, which shows its description. */
    private fun openPlan(category: String, plan: String, description: String) {
        compose.openHome()
        compose.navigate(Screen.readingplanshome.route)
        compose.clickText(category)
        compose.clickText(plan)
        compose.waitFor { shows(description) }
    }

    /** The bell at the top right of the started plan, its switch and a time: a reminder a day at 7:15. */
    private fun setReminder() {
        buttons().filter { it.fetchSemanticsNode().boundsInRoot.top < 100f }.maxBy { it.fetchSemanticsNode().boundsInRoot.left }.performClick()
        compose.settle()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch), useUnmergedTree = true).performClick()
        compose.clickText(compose.activity.getString(R.string.set_time))
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 15)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        compose.settle()
    }

    // Plans list and search: the server's plans and categories, a search with and without hits.
    @Test
    fun listAndSearch() {
        compose.openHome()
        compose.navigate(Screen.readingplanshome.route)
        compose.waitFor { shows("Love in John") && shows("Love") && shows("Hope") }
        compose.clickText(compose.activity.getString(R.string.see_all))
        compose.waitFor { shows("Hope for today") && shows("Love one another") }

        compose.navigate(Screen.readingplansearchScreen.route)
        compose.onNode(hasSetTextAction()).performTextInput("john")
        compose.waitFor { shows("Love in John") }
        assertFalse(shows("Hope for today"))
        compose.clickText("Love in John")
        compose.waitFor { shows("Three days with the love of God in John.") }
        assertEquals(Screen.readingplansdesc.route, compose.route)

        compose.navigate(Screen.readingplansearchScreen.route)
        compose.waitFor { shows(compose.activity.getString(R.string.recently_viewed)) && shows("Love in John") }
        compose.onNode(hasSetTextAction()).performTextInput("nothing like this")
        compose.waitFor { shows(compose.activity.getString(R.string.label_No_data_found)) }
    }

    // Plan details, start and day progress: each reading ticked moves on a day, the last completes the plan.
    @Test
    fun startAndFinishAPlan() {
        openPlan("Hope", "Hope for today", "Two days of hope.")
        assertFalse(days.checkIfThePlanIsAlreadyStarted("p3"))
        buttons().last().performClick()
        compose.settle()
        assertTrue(days.checkIfThePlanIsAlreadyStarted("p3"))
        compose.waitFor { shows("Genesis") }
        setReminder()

        val checkbox = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)
        compose.onNode(checkbox, useUnmergedTree = true).performClick()
        compose.settle()
        assertEquals(1, days.checkiftheAllplansAreCompleted("p3").size)
        compose.waitFor { shows("  2 :") }
        compose.onNode(checkbox, useUnmergedTree = true).performClick()
        compose.settle()
        assertTrue(days.getCompletedPlanDetails().any { it.planId == "p3" })
        // the finished plan's reminders end with it
        assertEquals(0, ViewModelProvider(compose.activity).get(readingplan_reminder_viewmodel::class.java).getidsfortheplans("p3").size)
        assertEquals(0, shadowOf(compose.activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)

        compose.navigate(Screen.completedPlans.route)
        compose.waitFor { shows("Hope for today") }
    }

    // Reminders of a started plan: a time picked stores one reminder a day and sets its alarms; the
    // first day's reminder rings, and its "Mark as read" marks that day's reading read.
    @Test
    fun planReminders() {
        openPlan("Love", "Love one another", "Two days on loving each other.")
        buttons().last().performClick()
        compose.settle()
        setReminder()

        val reminders = ViewModelProvider(compose.activity).get(readingplan_reminder_viewmodel::class.java)
        assertEquals(2, reminders.getidsfortheplans("p2").size)
        val manager = shadowOf(compose.activity.getSystemService(AlarmManager::class.java))
        assertEquals(2, manager.scheduledAlarms.size)

        manager.fireAlarm(manager.scheduledAlarms.minBy { it.triggerAtTime })
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(compose.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        posted.actions.single { it.title == compose.activity.getString(R.string.mark_as_read) }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), days.checkiftheAllplansAreCompleted("p2").map { it.planday })
        // the plan's two days are both there to read (one done, one to go)
        assertEquals(2, ViewModelProvider(compose.activity)[readingplanactivity_viewmodel::class.java].getplandayactivity_details("p2").size)
    }
}
