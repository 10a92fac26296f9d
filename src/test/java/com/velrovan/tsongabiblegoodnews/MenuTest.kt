package com.velrovan.tsongabiblegoodnews

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions.SetProgress
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.facebook.ads.AdView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.navigation.isBlockedpopup
import com.velrovan.tsongabiblegoodnews.view.*
import com.velrovan.tsongabiblegoodnews.view.receivers.AlarmReceiver
import com.velrovan.tsongabiblegoodnews.view.versecompare.*
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Calendar

// The menus, settings, verse of the day, banners, ads, the blocked-app notice and the Bible versions.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MenuTest {
    init { freshStart() }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val app get() = compose.activity
    private val prefs = utils.sharedHelper
    private fun s(id: Int) = app.getString(id)
    private fun click(id: Int) = compose.onNodeWithText(s(id)).performClick()
    private fun home() = compose.navigate("home/null /null /null /null")

    // the next test class finds the process as new

    // the side menu lists the miracle prayers; a prayer opens its text
    @Test
    fun miraclePrayersOpenAPrayer() {
        compose.openHome()
        compose.sideMenu(R.string.label_miracle_prayers_menu)
        compose.clickText("Prayer two")
        val prayer = JSONArray(app.assets.open("JSON/miraclePrayers.json").reader().readText()).getJSONObject(1)
        compose.onNodeWithText(prayer.getString("prayer")).assertExists()
    }

    // the subscription offer can't be bought here: it says so and the app stays unpaid
    @Test
    fun subscriptionOfferStaysUnpaid() {
        compose.openHome()
        openMenuEntry(R.string.subscription)
        assertEquals("subscription", compose.route)
        compose.onAllNodesWithText(s(R.string.subscription)).onLast().performClick()
        assertEquals(s(R.string.label_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean(app, utils.subscriptionEnable))
    }

    // with the server's Facebook ads a screen shows a banner and the next chapter an
    // interstitial; a subscription hides the banners
    @Test
    fun adsShowUntilSubscribed() {
        compose.openHome()
        serverData { it.getAsJsonArray("ads")[0].asJsonObject.addProperty("ad_app_type", "2") }
        compose.activityRule.scenario.recreate()
        compose.waitFor { prefs.getString(app, utils.adsType) == "2" }
        compose.sideMenu(R.string.daily_verse)
        assertEquals(1, adViews())
        home()
        compose.onNodeWithContentDescription("arrow").performClick()
        compose.settle(9_000)
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "Interstitial ad displayed." })
        prefs.putBoolean(app, utils.subscriptionEnable, true)
        compose.navigate("daily_verse")
        assertEquals(0, adViews())
    }

    // the settings sheet switches dark mode on, and it stays on after a restart
    @Test
    fun settingsSheetSwitchesToDarkMode() {
        compose.openHome()
        compose.topBarButton(last = true)
        click(R.string.darkmode)
        darkmode.value = false
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
        assertTrue(darkmode.value)
    }

    // the daily alarm posts the verse notification; the settings' switch turns it off
    @Test
    fun notificationSwitchTurnsTheDailyVerseOff() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        compose.openHome()
        val system = app.getSystemService(NotificationManager::class.java)!!
        val manager = shadowOf(system)
        AlarmReceiver().onReceive(app, Intent())
        assertEquals(1, manager.allNotifications.size)
        system.cancelAll()
        compose.topBarButton(last = true)
        click(R.string.notification)
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitForIdle()
        AlarmReceiver().onReceive(utils.activity!!, Intent())
        assertEquals(0, manager.allNotifications.size)
    }

    // the settings sheet stores a theme colour, the font family and the text size
    @Test
    fun themeColourAndFontAreStored() {
        compose.openHome()
        compose.topBarButton(last = true)
        click(R.string.themes)
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        assertEquals(utils.color_popup[1], prefs.getString(app, utils.theme))
        compose.onAllNodesWithText(s(R.string.label_Close)).onLast().performClick()
        compose.topBarButton(last = true)
        // a server error for the font list leaves no loading row behind
        serverData("content.json") { it.addProperty("fonts", "none") }
        click(R.string.fontsettings)
        compose.settle()
        compose.waitFor { !fontFamilyApiLoader.value }
        click(R.string.fontfamily_athelas)
        assertEquals(s(R.string.fontfamily_athelas), prefs.getString(app, utils.fontis))
        // the family the reading screen opens with on the next start
        assertEquals(FontFamily(Font(R.font.athelasregular)), utils.fonttypeface())
        compose.onAllNodesWithText("A").onFirst().performClick()
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SetProgress)).onFirst().performSemanticsAction(SetProgress) { it(25f) }
        assertEquals(25f, prefs.getString(app, "textsize")!!.toFloat())
        // back closes the panel before it asks about leaving the app
        compose.back()
        assertFalse(openfont.value)
        assertNotEquals(utils.closeAppPopup, commonpopupvariable.value)
    }

    // a font of the server's list is downloaded and chosen
    @Test
    fun aServerFontIsDownloadedAndChosen() {
        shadowOf(app.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        compose.openHome()
        compose.topBarButton(last = true)
        click(R.string.fontsettings)
        val font = File(app.obbDir, "Fonts/opensans.ttf")
        // a failed download leaves no file and keeps the font in use
        System.setProperty("server.font", "missing.ttf")
        compose.clickText("opensans.ttf")
        compose.waitFor { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        System.clearProperty("server.font")
        assertFalse(font.exists() || prefs.getString(app, utils.fontis) == font.absolutePath)
        compose.clickText("opensans.ttf")
        compose.waitFor { prefs.getString(app, utils.fontis) == font.absolutePath }
        assertTrue(font.length() > 0)
    }

    // rate us leads to the store, more apps to the developer's page, and back on the
    // reading screen asks before the app closes
    @Test
    fun rateUsMoreAppsAndExit() {
        compose.openHome()
        // on the menu home back asks too, and "Thinking" keeps the app open
        compose.navigate("hambarMenuScreen")
        compose.runOnUiThread { app.onBackPressedDispatcher.onBackPressed() }
        compose.clickText(s(R.string.thinking))
        assertTrue(compose.onAllNodesWithText(s(R.string.thinking)).fetchSemanticsNodes().isEmpty() && !app.isFinishing)
        home()
        compose.topBarButton(last = true)
        listOf(R.string.label_rate_us, R.string.label_great, R.string.rate_the_app).forEach { click(it) }
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.data.toString())
        compose.topBarButton(last = true)
        click(R.string.moreapp)
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().startsWith("https://play.google.com/store/apps/developer"))
        compose.runOnUiThread { app.onBackPressedDispatcher.onBackPressed() }
        click(R.string.yes)
        assertTrue(app.isFinishing)
    }

    // the menu screens open their entries; the menu's night switch is the one the
    // reading screen reads
    @Test
    fun menuScreensOpenTheirEntries() {
        compose.openHome()
        openMenuEntry(R.string.dailyverse)
        assertEquals("daily_verse", compose.route)
        compose.navigate("hambarMenuScreen")
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(s(R.string.quotes))))
            .performScrollToNode(hasText(s(R.string.about_us_title)))
        compose.clickText(s(R.string.about_us_title))
        compose.onNodeWithText(s(R.string.about_us_content)).assertExists()
        compose.navigate("menu")
        compose.topBarButton(last = true)
        home()
        assertTrue(darkmode.value)
    }

    // the menu home shows the server's banners; a verse banner opens its chapter
    @Test
    fun homeBannersComeFromTheServerAndOpenTheirVerse() {
        compose.openHome()
        compose.navigate("hambarMenuScreen")
        compose.waitFor { compose.onAllNodesWithContentDescription("Read John 1").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("b1", "b2"), bibleDatabase.getInstance(app).bannerDao().displayAllBaners("3", "4").map { it.banner_id })
        compose.onNodeWithContentDescription("Read John 1").performClick()
        compose.waitForIdle()
        assertEquals(42, prefs.getInt(app, utils.booknum_key))
    }

    // allowed at the first start, the daily verse notification is set for 8:00
    @Test
    fun firstStartSetsTheDailyNotification() {
        click(R.string.allow)
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(8, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
    }

    // the verses of the day, today's first; Read opens one on the reading screen
    @Test
    fun dailyVerseScreenListsTheDaysAndReadOpensOne() {
        compose.openHome()
        compose.sideMenu(R.string.daily_verse)
        val refs = compose.onAllNodes(hasText("- ", substring = true)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].first().text }
        assertEquals(listOf("- Genesis 1:1", "- Ruth 2:2", "- Ezra 1:3"), refs.take(3))
        compose.onAllNodesWithText(s(R.string.daily_verse_read))[1].performClick()
        compose.settle()
        compose.onNodeWithText("2.Ruth 2:2 placeholder verse text.").assertExists()
    }

    // the reading screen shows today's verse in a popup with a server picture, once a day
    @Test
    fun dailyVersePopupShowsTodaysVerse() {
        compose.openHome()
        compose.settle(10_000)
        compose.onNodeWithText("Genesis 1:1").assertExists()
        compose.waitFor { bibleDatabase.getInstance(app).popupImageDao().getAllImages().size == 2 }
        click(R.string.read_Chapter)
        compose.onNodeWithText("Genesis 1:1").assertDoesNotExist()
        assertEquals(utils.CurrentDate(), prefs.getString(app, utils.DAILYVERSE_KEY))
    }

    // days later the start stores the next verses of dailyVerse.json after the stored ones,
    // one a day, and the popup shows today's once
    @Test
    fun aLaterDayBringsTheNextVerseOnce() {
        compose.openHome()
        val dao = bibleDatabase.getInstance(app).verseofthedaydao()
        val threeDays = 3 * 86_400_000L
        val stored = dao.getAlldata().onEach { dao.insertData(it.copy(timestamp = it.timestamp - threeDays)) }
        prefs.putString(app, utils.DAILYVERSE_KEY, SimpleDateFormat("dd-MM-yyyy").format(System.currentTimeMillis() - threeDays))
        repeat(2) {
            compose.activityRule.scenario.recreate()
            compose.settle(10_000)
            if (it == 0) click(R.string.read_Chapter) else compose.onNodeWithText(s(R.string.read_Chapter)).assertDoesNotExist()
        }
        val day = SimpleDateFormat("MM/dd/yyyy")
        val days = dao.getAlldata().map { day.format(it.timestamp) }
        assertTrue(days.size > stored.size)
        assertEquals(days.distinct(), days)
        val today = dao.getAlldata().single { day.format(it.timestamp) == day.format(System.currentTimeMillis()) }
        assertEquals(today.book_Id - 1, prefs.getInt(app, utils.booknum_key))
    }

    // when the server blocks the app, the next start covers it with the alternative app
    @Test
    fun aBlockedAppShowsTheAlternativeAppOnTheNextStart() {
        compose.openHome()
        serverData { it.getAsJsonObject("data").addProperty("is_blocked", "1") }
        compose.mainClock.autoAdvance = false
        compose.activityRule.scenario.close()
        val second = ActivityScenario.launch(MainActivity::class.java)
        val activity = utils.activity!!
        compose.waitFor { prefs.getString(activity, utils.ISBLOCKED) == "1" }
        compose.mainClock.advanceTimeBy(12_000)
        compose.mainClock.autoAdvance = true
        compose.onNodeWithText(activity.getString(R.string.download_now)).performClick()
        assertEquals(StubServer.baseUrl + "app", shadowOf(activity).nextStartedActivity.data.toString())
        compose.onNodeWithText(activity.getString(R.string.label_cancel)).performClick()
        compose.waitForIdle()
        assertFalse(isBlockedpopup)
        second.close()
    }

    // verse compare lists the server's Bibles; one is downloaded and its verse read
    @Test
    fun verseCompareDownloadsAnotherBible() {
        compose.openHome()
        compose.clickText("1.Genesis 1:1 placeholder verse text.")
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(s(R.string.label_copy))))
            .performScrollToNode(hasText(s(R.string.versecompare)))
        compose.clickText(s(R.string.versecompare))
        compose.onAllNodesWithText(s(R.string.versecompare)).onLast().performClick()
        compose.onNodeWithText("download").performClick()
        compose.waitFor { compose.onAllNodesWithText("Select").fetchSemanticsNodes().isNotEmpty() }
        // choosing it needs the Bibles' hidden password (Utils/Development); the reader reads it
        val db = File(app.obbDir, "bibleList/English Placeholder/bible.db")
        val detail = databaseDetail(db, "", 0, 0, 0, "English Placeholder", "2")
        assertEquals("Genesis 1:1 English placeholder verse text.", readComparedVerse(app, detail)!!.versecontent)
    }

    // The reading screen's menu sheet lists the areas its settings allow and opens each; the alarm
    // clock asks for the exact-alarm permission first, the testaments open the book list
    @Test
    fun menuSheetOpensTheAreas() {
        compose.openHome()
        compose.menuSheet(R.string.alarmclock)
        assertEquals(listOf(R.string.label_oldtestment, R.string.label_newtestment, R.string.label_Quotes, R.string.label_Videos,
            R.string.label_wallpapers, R.string.label_search, R.string.label_dailyverse, R.string.label_mylibrary,
            R.string.festival_cal, R.string.alarmclock, R.string.label_miracle_prayers, R.string.reading_plan_menu,
            R.string.music, R.string.subscription).map { s(it) }, iconsSettingmenusScreen.map { it.name })
        click(R.string.allow)
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        mapOf(R.string.alarmclock to "alarmHomeScreen", R.string.music to "MusicPlayerHome", R.string.label_Quotes to "quotes",
            R.string.label_Videos to "videocategory", R.string.label_wallpapers to "wallpapercat", R.string.label_search to "search",
            R.string.label_dailyverse to "daily_verse", R.string.label_mylibrary to "mylib", R.string.festival_cal to "CalendarScreen",
            R.string.label_miracle_prayers to "miracelHome", R.string.reading_plan_menu to "readingplanshome",
            R.string.subscription to "subscription").forEach { (label, route) ->
            home()
            compose.menuSheet(label)
            assertEquals(route, compose.route)
        }
        home()
        compose.menuSheet(R.string.label_newtestment)
        assertTrue(bookListPopup.targetState)
    }

    private fun openMenuEntry(label: Int) {
        compose.navigate("menu")
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(s(label)))
        compose.clickText(s(label))
    }

    private fun adViews(): Int {
        fun count(v: View): Int = if (v is AdView) 1 else if (v is ViewGroup) (0 until v.childCount).sumOf { count(v.getChildAt(it)) } else 0
        return count(app.window.decorView)
    }
}

/** The server's stand-in answers from here on from a copy of its data with one file changed. */
fun serverData(file: String = "app.json", edit: (JsonObject) -> Unit) {
    val dir = Files.createTempDirectory("server").toFile()
    StubServer.dataDir.copyRecursively(dir)
    val f = File(dir, file)
    f.writeText(JsonParser.parseString(f.readText()).asJsonObject.also(edit).toString())
    System.setProperty("server.data", dir.path)
}

/** Clicks a button of the reading screen's top bar: the side menu (first) or the settings (last). */
fun AppRule.topBarButton(last: Boolean) {
    val bar = 60 * activity.resources.displayMetrics.density
    val buttons = onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom <= bar }
    val id = (if (last) buttons.maxBy { it.boundsInRoot.right } else buttons.minBy { it.boundsInRoot.left }).id
    onNode(SemanticsMatcher("node $id") { it.id == id }).performClick()
    waitForIdle()
}

/** Opens an entry of the reading screen's menu sheet (the top bar's button before the settings). */
fun AppRule.menuSheet(label: Int) {
    val bar = 60 * activity.resources.displayMetrics.density
    val id = onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom <= bar }
        .sortedBy { it.boundsInRoot.right }.let { it[it.size - 2] }.id
    onNode(SemanticsMatcher("node $id") { it.id == id }).performClick()
    clickText(activity.getString(label))
}

/** Opens an entry of the reading screen's side menu. */
fun AppRule.sideMenu(label: Int) {
    topBarButton(last = false)
    onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(activity.getString(R.string.home))))
        .performScrollToNode(hasText(activity.getString(label)))
    clickText(activity.getString(label))
}
