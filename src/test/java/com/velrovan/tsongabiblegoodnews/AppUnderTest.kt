package com.velrovan.tsongabiblegoodnews

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.velrovan.tsongabiblegoodnews.view.utils
import stubserver.StubServer

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** To call before the activity rule starts the app: the server's stand-in runs, the process is new. */
fun freshStart() {
    StubServer.start()
    firsttimesharedprefresncevalueassign = 0
}

/** Answers the first-start question with "No" and lets the splash screen pass. */
fun AppRule.passSplash() {
    onAllNodesWithText(activity.getString(R.string.no)).apply { if (fetchSemanticsNodes().isNotEmpty()) get(0).performClick() }
    mainClock.advanceTimeBy(12_000)
    waitForIdle()
}

/** From the first start through the onboarding to the reading screen. */
fun AppRule.openHome() {
    passSplash()
    onNodeWithText(activity.getString(R.string.label_skip)).performClick()
    mainClock.advanceTimeBy(3_000)
    waitForIdle()
}

/** Moves the app to a route with its own navigation controller, as its screens do. */
fun AppRule.navigate(route: String) {
    runOnUiThread { utils.alarmTriggerNavigarion!!.navigate(route) }
    mainClock.advanceTimeBy(3_000)
    waitForIdle()
}

val AppRule.route: String? get() = utils.alarmTriggerNavigarion?.currentDestination?.route
