package com.velrovan.tsongabiblegoodnews

import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.navigation.isBlockedpopup
import com.velrovan.tsongabiblegoodnews.view.*
import com.velrovan.tsongabiblegoodnews.view.versecompare.*
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** To call before the activity rule starts the app: the server's stand-in runs, the process is new. */
fun freshStart() {
    retrofitAnswersOnTheMainThread()
    StubServer.start()
    firsttimesharedprefresncevalueassign = 0
    forgetDatabase()
    // the app's state that outlives a test in this JVM made new: the server's data, the once-per-process
    // fetches, the screens' caches and popups
    System.clearProperty("server.data")
    Class.forName("com.velrovan.tsongabiblegoodnews.view.WorkWithImageDownloadKt")
        .getDeclaredField("popupImagesRequested").apply { isAccessible = true }.set(null, false)
    enable.value = 0
    fontApiOneTimeCall = 0
    checkifAlarmEnable_T.value = false
    listOf(dailyversedatas, overallversees, overallbooks, tempList, dataList).forEach { it.clear() }
    isBlockedpopup = false
    settingMenu.value = false
    modelbottomsheetsingleswipe.value = false
    bookListPopup.targetState = false
    alarmdisbalepopup.value = false
    darkmode.value = false
    commonpopupvariable.value = utils.closeCommonPopup
    popUp_state.value = 0
    openfont.value = false
    // a song still playing would post its notification into the next test
    utils.exoPlayer?.release()
    utils.exoPlayer = null
    // the device's shared storage, where the app keeps its downloads (obbDir)
    ShadowEnvironment.addExternalDir("storage" + System.nanoTime())
}

/**
 * A new database for each start: Room's singleton and the view models' factory (with the first test's
 * Application, so the first test's data folder) outlive a test in this JVM.
 */
private fun forgetDatabase() {
    bibleDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

/**
 * Retrofit hands its answers to the main thread on Android; it tells Android by the VM's name, which
 * Robolectric's JVM doesn't carry, and would answer on its own threads (once per sandbox).
 */
private fun retrofitAnswersOnTheMainThread() {
    val vm = System.getProperty("java.vm.name")
    System.setProperty("java.vm.name", "Dalvik")
    try {
        Class.forName("retrofit2.Platform")
    } finally {
        System.setProperty("java.vm.name", vm)
    }
}

/** Advances the compose clock and the main looper (the screens' Handler delays) together. */
fun AppRule.settle(ms: Long = 1_000) {
    mainClock.advanceTimeBy(ms)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    waitForIdle()
}

/** Lets the app work (server answers, timers) until the condition holds, at most five seconds. */
fun AppRule.waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        settle(100)
    }
}

/** Lets the app work until a node with this text shows, then clicks the first one. */
fun AppRule.clickText(text: String) {
    waitFor { onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    onAllNodesWithText(text, useUnmergedTree = true)[0].performClick()
    settle()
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
