package com.velrovan.tsongabiblegoodnews

import android.Manifest
import android.app.*
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.*
import com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicPlayer_View.*
import com.velrovan.tsongabiblegoodnews.view.receivers.AlarmReceiver
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.musicPlayer_viewmodel.songListDetails_viewmodel
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.text.SimpleDateFormat
import java.util.*
import kotlin.math.abs

// The daily-verse notification (job 12), the alarm clock with Bible tones (job 17), the music player (job 18).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AlarmMusicTest {
    init {
        freshStart()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db get() = bibleDatabase.getInstance(app)
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val dao get() = db.alarmclockDao()
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun booked(receiver: Class<*>) =
        alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }
    private val daily get() = booked(AlarmReceiver::class.java)
    private val rings get() = booked(alarm_AlarmReceiver::class.java)

    private fun at(time: Long) = Calendar.getInstance().apply { timeInMillis = time }.let { it[Calendar.HOUR_OF_DAY] to it[Calendar.MINUTE] }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) = alarms.fireAlarm(alarm).also { idle() }

    private fun shows(text: String) = compose.waitFor { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    // the permissions (freshStart gives the external storage for the tones)
    private fun device() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    // switched off in the notification setting, the daily alarm posts nothing but books the next
    // day; at the time set there it posts today's verse and books the next day
    @Test
    fun dailyVerseNotification() {
        device()
        compose.openHome()
        compose.onAllNodesWithText("Genesis")[0].onSiblings()[0].performClick()
        compose.clickText(app.getString(R.string.notification))
        val shown = SimpleDateFormat("hh:mm a").format(Date(utils.sharedHelper.getLong(app, utils.aleramTime)))
        val toggle = compose.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[0]
        toggle.performClick()
        fire(daily.single())
        assertTrue(posted.isEmpty())
        assertEquals(1, daily.size)

        toggle.performClick()
        compose.clickText(shown)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val alarm = daily.single()
        assertEquals(7 to 30, at(alarm.triggerAtTime))
        fire(alarm)
        val place = shadowOf(posted.single().contentIntent).savedIntent
        val (b, c, v) = listOf("booknum", "chapternum", "versenum").map { place.getStringExtra(it)!!.toInt() }
        assertEquals(db.verseDao().getVerse(b, c, v), posted.single().extras.getString(Notification.EXTRA_TEXT))
        val day = SimpleDateFormat("MM/dd/yyyy")
        assertEquals(db.verseofthedaydao().getAlldata().first { day.format(it.timestamp) == day.format(Date()) }.book_Id - 1, b)
        val next = daily.single()
        assertEquals(7 to 30, at(next.triggerAtTime))
        // fired now, early or late, the chain goes on tomorrow
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }[Calendar.DAY_OF_YEAR]
        assertEquals(tomorrow, Calendar.getInstance().apply { timeInMillis = next.triggerAtTime }[Calendar.DAY_OF_YEAR])
    }

    // an alarm made on the alarm screens with a tone from the server's categories rings at its
    // time on the trigger screen with that tone; Stop turns the one-time alarm off
    @Test
    fun alarmWithABibleToneRingsAndStops() {
        newAlarm("Morning prayer")
        // the switch beside "Alarm tone" opens the tone sheet
        val label = compose.onAllNodesWithText(app.getString(R.string.alarm_tone))[0].fetchSemanticsNode().boundsInRoot
        val clickable = compose.onAllNodes(hasClickAction())
        clickable[clickable.fetchSemanticsNodes().indexOfFirst { abs(it.boundsInRoot.center.y - label.center.y) < 30 && it.boundsInRoot.left > label.right }].performClick()
        compose.clickText("Morning tones")
        compose.clickText("Tone one")
        val tone = File(app.obbDir, "AlarmTone/101.mp3")
        compose.waitFor { tone.exists() }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.settle()
        saveAlarm("Morning prayer")
        val saved = dao.showAllAlarmdatas().single()
        assertEquals("101", saved.alarmSound)
        val alarm = rings.single()
        assertEquals(saved.hour to saved.minite, at(alarm.triggerAtTime))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(tone.absolutePath)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        fire(alarm)
        shows("Stop")
        assertEquals(Screen.alarmTriggerScreen.route, compose.route)
        shows("Morning prayer")
        assertTrue(mediaPlayer_alarm.isPlaying)
        // Snooze books it snoozeTime minutes on; ringing again, Stop turns it off
        compose.clickText("Snooze")
        val snoozed = rings.single()
        assertEquals(at(System.currentTimeMillis() + saved.snoozeTime * 60_000L), at(snoozed.triggerAtTime))
        fire(snoozed)
        compose.clickText("Stop")
        assertFalse(dao.getDetailsById(saved.id).isAlarmActive || mediaPlayer_alarm.isPlaying)
        assertTrue(rings.isEmpty())
    }

    private fun newAlarm(title: String) {
        device()
        compose.openHome()
        compose.menuSheet(R.string.alarmclock)
        compose.clickText("Add Alarm")
        compose.onNode(hasSetTextAction()).performTextInput(title)
    }

    private fun saveAlarm(title: String) {
        val save = app.getString(R.string.label_save)
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(app.getString(R.string.set_time)))).performScrollToNode(hasText(save))
        compose.clickText(save)
        shows(title)
    }

    // an alarm tapped in the list opens in the editor with its values; saved, it replaces its row
    // and booking; long-pressed and deleted, it is gone with its booking; several selected are switched together
    @Test
    fun alarmEditedAndDeleted() {
        newAlarm("Psalm")
        saveAlarm("Psalm")
        val first = dao.showAllAlarmdatas().single()
        compose.clickText("Psalm")
        compose.onNode(hasSetTextAction()).performTextReplacement("Hymn")
        saveAlarm("Hymn")
        val edited = dao.showAllAlarmdatas().single()
        assertEquals("Hymn" to (first.hour to first.minite), edited.alarmTitle to (edited.hour to edited.minite))
        assertEquals(listOf(edited.id), rings.map { shadowOf(it.operation).requestCode })

        compose.onAllNodesWithText("Hymn")[0].performTouchInput { longClick() }
        compose.clickText("Delete")
        assertTrue(dao.showAllAlarmdatas().isEmpty() && rings.isEmpty())

        // two alarms selected together are turned off together
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        for ((title, hour) in listOf("Psalm" to 6, "Hymn" to 7)) {
            tomorrow[Calendar.HOUR_OF_DAY] = hour
            // Hymn's id is Psalm's hour + minute + snooze time
            val id = dao.insertAlarm(alarmclockentity(if (title == "Hymn") 16 else 0, tomorrow.timeInMillis, hour, 0, true, title, false, 10, false, false, false,
                false, false, false, false, false, 0, 0, "", false)).toInt()
            alarm_AlarmUtils(app).initRepeatingAlarm(tomorrow, app, dao.getDetailsById(id))
        }
        Espresso.pressBack()
        compose.settle()
        compose.menuSheet(R.string.alarmclock)
        assertEquals(2, rings.size)
        // Psalm's switch turns off Psalm alone, and on again
        fun switchOf(title: String) {
            val label = compose.onAllNodesWithText(title, useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
            val clickable = compose.onAllNodes(hasClickAction())
            clickable[clickable.fetchSemanticsNodes().indexOfLast { abs(it.boundsInRoot.center.y - label.center.y) < 60 && it.boundsInRoot.left > label.right }].performClick()
            compose.settle()
        }
        switchOf("Psalm")
        assertEquals(listOf(16), rings.map { shadowOf(it.operation).requestCode })
        switchOf("Psalm")
        assertEquals(2, rings.size)
        compose.onAllNodesWithText("Psalm")[0].performTouchInput { longClick() }
        compose.clickText("Hymn")
        // the switch follows the first one selected: it is on, so both go off
        compose.clickText("Turn on")
        assertTrue(rings.isEmpty() && dao.showAllAlarmdatas().none { it.isAlarmActive })
    }

    // with the app closed an alarm rings as a notification: Snooze books it snoozeTime minutes on,
    // Stop turns it off; after a reboot only the active alarms are booked again
    @Test
    fun closedAppAlarmSnoozesStopsAndComesBackAfterReboot() {
        device()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        fun alarm(active: Boolean) = alarmclockentity(0, tomorrow.timeInMillis, tomorrow[Calendar.HOUR_OF_DAY], tomorrow[Calendar.MINUTE],
            active, "Wake", true, 10, false, false, false, false, false, false, false, false, 0, 0, "", false)
        val id = dao.insertAlarm(alarm(true)).toInt()
        dao.insertAlarm(alarm(false))
        alarm_AlarmUtils(app).initRepeatingAlarm(tomorrow, app, dao.getDetailsById(id))
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)

        fire(rings.single())
        assertEquals("Wake", posted.single().extras.getString(Notification.EXTRA_TITLE))
        posted.single().actions.single { it.title == "Snooze" }.actionIntent.send().also { idle() }
        assertTrue(posted.isEmpty())
        val snoozed = rings.single()
        assertEquals(at(System.currentTimeMillis() + 10 * 60_000), at(snoozed.triggerAtTime))
        fire(snoozed)
        posted.single().actions.single { it.title == "Stop" }.actionIntent.send().also { idle() }
        assertFalse(dao.getDetailsById(id).isAlarmActive)
        assertTrue(rings.isEmpty())

        dao.whenNotificationTrigger(id, true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)).also { idle() }
        assertEquals(listOf(id), rings.map { shadowOf(it.operation).requestCode })
    }

    // a song row's menu (the add-to-playlist sheet), then a new playlist or a listed one
    private fun addToPlaylist(song: String, playlist: String, new: Boolean) {
        compose.onAllNodesWithText(song, useUnmergedTree = true)[0].onSiblings().filterToOne(hasClickAction()).performClick()
        compose.settle()
        if (new) {
            compose.clickText(app.getString(R.string.create_playlist))
            compose.onNode(hasSetTextAction()).performTextInput(playlist)
            compose.clickText(app.getString(R.string.label_save))
        } else {
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(playlist))).performScrollToNode(hasText(playlist))
            compose.clickText(playlist)
        }
    }

    private fun openMusic() {
        compose.openHome()
        compose.menuSheet(R.string.music)
        shows("Song one")
    }

    // a song of the server's list plays with the list as its queue; put into a new playlist it is
    // stored, and the playlist plays it
    @Test
    fun songPlaysAndGoesIntoANewPlaylist() {
        openMusic()
        compose.clickText("Song three")
        val player = { utils.exoPlayer!! }
        assertEquals("3" to 6, player().currentMediaItem!!.mediaId to player().mediaItemCount)
        assertTrue(player().playWhenReady)
        // the player's previous button: the song before, with its own singer
        compose.runOnUiThread { exoPlayerHandlerObject.playPreviousSong(compose.activity, ViewModelProvider(compose.activity)[songListDetails_viewmodel::class.java]) }
        assertEquals("Song two" to "Singer one", songName to singerName)
        addToPlaylist("Song three", "Evening", true)
        assertEquals(listOf("3"), db.userdefineplaylistDao().getallplaylistsongs("Evening").map { it.song_id })
        compose.navigate(Screen.userdefineplayListView.route)
        compose.clickText("Evening")
        assertEquals(Screen.userdefineSongList.route, compose.route)
        compose.clickText("Song three")
        assertEquals("3" to 1, player().currentMediaItem!!.mediaId to player().mediaItemCount)
    }

    // a song already in a playlist is refused there; an album and an artist list only their songs;
    // the search finds songs by their singer
    @Test
    fun playlistRefusesARepeatAndListsFilter() {
        openMusic()
        addToPlaylist("Song one", "Morning", true)
        addToPlaylist("Song one", "Morning", false)
        assertEquals(app.getString(R.string.song_already_added), ShadowToast.getTextOfLatestToast())
        assertEquals(1, db.userdefineplaylistDao().getallplaylistsongs("Morning").size)

        fun lists(shown: String, hidden: String) {
            shows(shown)
            assertTrue(compose.onAllNodesWithText(hidden).fetchSemanticsNodes().isEmpty())
        }
        compose.clickText("Album two")
        lists("Song four", "Song one")
        compose.navigate(Screen.MusicPlayerHome.route)
        compose.clickText("Singer one")
        lists("Song five", "Song four")
        compose.navigate(Screen.songsearchScreen.route)
        compose.onNode(hasSetTextAction()).performTextInput("Singer two")
        lists("Song four", "Song one")
    }
}
