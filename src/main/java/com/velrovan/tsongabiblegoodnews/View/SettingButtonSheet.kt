/*
 * Drives the app's settings bottom sheet and its daily-notification alarm. settingButtonSheet
 * fills the shared iconsSetting list once and, while settingMenu is true, draws a dimmed overlay
 * holding the settings grid, or the exact-alarm permission card while reuestAlarmPermission is
 * set. It also hosts the login and sign-out dialog and, when no user id is stored, the Login
 * sheet. Dialogs for notification time, rating and fonts hang off shared MutableState flags and
 * are composed on every pass. recreate, NotfiicationTime and DailyNotificationCall turn a stored
 * or chosen hour and minute into a Calendar, store its millis under utils.aleramTime and hand it
 * to AlarmUtils.initRepeatingAlarm.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.SetUpNavigation
import com.velrovan.tsongabiblegoodnews.ui.theme.shadow
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.alarm_AlarmBootReceiver
import com.velrovan.tsongabiblegoodnews.view.receivers.AlarmUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Top-level, so it outlives recompositions and screen changes; settingButtonSheet fills it only
 * while it is empty, so later passes reuse the same entries.
 */
var iconsSetting = ArrayList<SettingEntitys>()
/**
 * Visibility flag for the notification time/sound popup; enableDisbaleNotificationPopup draws the
 * popup only while this is true.
 */
var alarmdisbalepopup = mutableStateOf(false)

/**
 * Read by DailyNotificationCall: when true, the first launch sets the default 08:00 alarm straight
 * away instead of asking for the exact-alarm permission.
 */
val checkifAlarmEnable_T = mutableStateOf(false)
/**
 * DailyNotificationCall treats 0 as "show the permission dialog", -1 as "finish first-run setup"
 * and any other value as "try to schedule only".
 */
val enable = mutableStateOf(0)

/**
 * Composes the settings sheet and its dialogs from caller-owned MutableStates, so a change made in
 * any dialog (font, theme, dark mode) is seen at once by the rest of the screen that holds the
 * same state.
 */
@Composable
fun settingButtonSheet(
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    darkmode: MutableState<Boolean>,
    theme: MutableState<String>,
    navController: NavController,
    share_pref_valueis: MutableState<String>,
    theme_statusbar: MutableState<Int>,
) {
    // Passed to the notification popup, which can raise it;
    // SimpleAlertDialogForNotificationPermissition at the end reads the same state.
    var notificationpermisstionopen = remember {
        mutableStateOf(false)
    }
    // Filled only once per process. The containsAll/contains checks below depend on how
    // SettingEntitys compares for equality and keep an entry from being added twice.
    if (iconsSetting.isEmpty()) {
        // Ids 0–2 are dark mode, font settings and themes, in that grid order.
        val generalSettings = listOf(
            SettingEntitys(
                0,
                R.drawable.ic_night_mode,
                mainActivity.resources.getString(R.string.darkmode)
            ),
            SettingEntitys(
                1,
                R.drawable.ic_text_1,
                mainActivity.resources.getString(R.string.fontsettings)
            ),
            SettingEntitys(
                2,
                R.drawable.ic_theme,
                mainActivity.resources.getString(R.string.themes)
            ),
        )
        // Id 3 is added only when utils.designSixOldTestamentIsEnable is not 1, so in that design
        // the grid has 12 entries instead of 13.
        val Notification = SettingEntitys(
            3,
            R.drawable.ic_notification,
            mainActivity.resources.getString(R.string.notification)
        )
        // Ids 4–11 and then 20 follow the notification entry; the gap from 12 to 19 is simply
        // unused by this list.
        var SupportSettings = listOf(
            SettingEntitys(
                4,
                R.drawable.ic_reset_1,
                mainActivity.resources.getString(R.string.reset)
            ),
            SettingEntitys(
                5,
                R.drawable.ic_feedback,
                mainActivity.resources.getString(R.string.feedback)
            ),
            SettingEntitys(
                6,
                R.drawable.ic_rate_us,
                mainActivity.resources.getString(R.string.label_rate_us)
            ),
            SettingEntitys(
                7,
                R.drawable.about_us,
                mainActivity.resources.getString(R.string.about_us_title)
            ),
            SettingEntitys(
                8,
                R.drawable.ic_more_1,
                mainActivity.resources.getString(R.string.moreapp)
            ),
            SettingEntitys(
                9,
                R.drawable.privacy_policy,
                mainActivity.resources.getString(R.string.legal)
            ),
            SettingEntitys(
                10,
                R.drawable.talk_to_support_icon,
                mainActivity.resources.getString(R.string.talk_to_support)
            ),
            SettingEntitys(
                11,
                R.drawable.faq_icon,
                mainActivity.resources.getString(R.string.label_faqs)
            ),
            // the account entry that SettingItemClickAction opens the login dialog for
            SettingEntitys(20, R.drawable.ic_account, mainActivity.resources.getString(R.string.account))

        )
        if (!iconsSetting.containsAll(generalSettings))
            iconsSetting.addAll(generalSettings)
        if (!iconsSetting.contains(Notification)&&utils.designSixOldTestamentIsEnable!=1)
            iconsSetting.add(Notification)
        if (!iconsSetting.containsAll(SupportSettings))
            iconsSetting.addAll(SupportSettings)
    }
    val rate_us = remember {
        mutableStateOf(false)
    }
    val reuestAlarmPermission = remember {
        mutableStateOf(false)
    }

    // Seeded from the stored alarm millis; NotfiicationTime overwrites it after the user picks a
    // new time.
    val timstramp = remember {
        mutableStateOf(utils.sharedHelper.getLong(mainActivity, utils.aleramTime))
    }
    // Without exact-alarm permission the daily notification counts as switched off
    if (!canExactAlarmsBeScheduled(mainActivity)) {
        // Written before notificationOffDoggle is first remembered, so a missing permission shows
        // up as "off" in the toggle below.
        utils.sharedHelper.putBoolean(mainActivity, "Notification_Off_Object", true)
    }
    // Holds the inverse of the stored flag, so true here means notifications are on; remember
    // keeps the first value read until this composable leaves the composition.
    var notificationOffDoggle = remember {
        mutableStateOf(
            !utils.sharedHelper.getBoolean(
                mainActivity,
                "Notification_Off_Object"
            )
        )
    }
    // Everything in this block exists only while the sheet is open; remembered states inside it
    // reset each time the menu is closed and reopened.
    if (settingMenu.value) {
        val applicationcontext = mainActivity
        val inte = Intent(mainActivity, MainActivity::class.java)
        val coroutineScope = rememberCoroutineScope()
        // Assigns a freshly remembered state to loadinDialog, which is declared outside this file,
        // so other code sees the sheet's own instance while it is open.
        loadinDialog =
            remember {
                mutableStateOf(false)
            }
        val loginDialog = remember {
            mutableStateOf(false)
        }
        // Closes the dialog, then either opens the login page when no user id is stored, or signs
        // out according to KEY_ACCOUNT_LOGIN: "1" Facebook, "2" Firebase, "3" Firebase and the
        // Google sign-in client, "6" screen changes only. Any other value leaves the user signed
        // in. The !! throws if no user id string is stored at all.
        val deletAccount = {
            loginDialog.value = false
            if (utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!
                    .isEmpty()
            ) {
                loginpageBottom.targetState = true
            } else {
                if (utils.sharedHelper.getString(
                        mainActivity,
                        utils.KEY_ACCOUNT_LOGIN
                    ) == "1"
                ) {
                    LoginManager.getInstance().logOut()
                    LogouScreenChanges(mainActivity)
                } else if (utils.sharedHelper.getString(
                        mainActivity,
                        utils.KEY_ACCOUNT_LOGIN
                    ) == "2"
                ) {
                    Firebase.auth.signOut()
                    LogouScreenChanges(mainActivity)
                } else if (utils.sharedHelper.getString(
                        mainActivity,
                        utils.KEY_ACCOUNT_LOGIN
                    ) == "3"
                ) {
                    FirebaseAuth.getInstance().signOut()
                    // Builds the client from the default sign-in options so its signOut clears the
                    // Google account cached on the device, not just the Firebase session.
                    var gso = GoogleSignInOptions.DEFAULT_SIGN_IN
                    var mGoogleSignInClient = GoogleSignIn
                        .getClient(mainActivity, gso)
                    mGoogleSignInClient.signOut()
                    LogouScreenChanges(mainActivity)
                } else if (utils.sharedHelper.getString(
                        mainActivity,
                        utils.KEY_ACCOUNT_LOGIN
                    ) == "6"
                ) {
                    LogouScreenChanges(mainActivity)
                }

            }
        }
        // Keyed on the loginDialog state object, so the same close lambda is handed to
        // loginDialogs on every recomposition.
        val openloading = remember(loginDialog) { { loginDialog.value = false } }
        // Raises registerOtpVertificationLoader first, then asks deleteUserAccount to remove the
        // stored user id, passing an empty string and the dialog state so that function can close
        // it.
        val ondeletClick: () -> Unit = {
            registerOtpVertificationLoader = true
            deleteUserAccount(
                mainActivity,
                utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!,
                "",
                loginDialog
            )

        }
        // The visible flag plus three callbacks: sign-out or login (deletAccount), close
        // (openloading) and account deletion (ondeletClick).
        loginDialogs(
            loginDialog.value,
            mainActivity,
            deletAccount,
            openloading,
            ondeletClick
        )
        val context = LocalContext.current
        // Full-screen dimmed scrim; tapping it runs SettingMenuClose so the sheet can be dismissed
        // from outside.
        val modifier = Modifier
            .fillMaxSize()
            .background(shadow)
            .clickable(onClick = SettingMenuClose)
        androidx.compose.foundation.layout.Box(
            modifier = modifier, contentAlignment = Alignment.TopStart
        ) {
            // Either the permission card or the settings grid is shown, never both at once.
            if (isReuestAlarmPermission(reuestAlarmPermission)) {
                // android.graphics.Color.parseColor throws IllegalArgumentException if theme.value
                // is not a colour string it can read, such as "#RRGGBB".
                var themColor = Color(android.graphics.Color.parseColor(theme.value))
                val modifier = Modifier.align(Alignment.Center)
                val dimiss = remember(reuestAlarmPermission) {
                    { setReuestAlarmPermission(reuestAlarmPermission, false) }
                }
                // Opens the system page where the user allows exact alarms for this package
                // ("package:" plus the package name), then closes both the sheet and the
                // permission card so they are not still showing on return.
                val openSettings = {
                    mainActivity.startActivity(
                        Intent(
                            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            Uri.parse("package:" + mainActivity.packageName)
                        )
                    )
                    settingMenu.value = false
                    setReuestAlarmPermission(reuestAlarmPermission, false)

                }

                alarmPermission(dimiss, openSettings, themColor, mainActivity, modifier)
            } else {
                val modifier1 = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentSize()
                // Anchored to the bottom with rounded top corners only, so it reads as a bottom
                // sheet.
                Card(
                    modifier = modifier1,
                    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                    backgroundColor = if (darkmode.value) Color.Black else Color.White
                ) {
                    // Guards against an empty grid; once the block above has run, the list is
                    // normally filled.
                    if (iconsSetting.isNotEmpty()) {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(if (utils.TabDevice(context)) 4 else 3),
                            content = settingButtonSheetGrid(
                                navController,
                                mainActivity,
                                loginDialog,
                                inte,
                                darkmode,
                                theme_statusbar,
                                theme,
                                share_pref_valueis,
                                fonterFamily,
                                sliderPosition,
                                fontSpacing,
                                lineheight,
                                rate_us,
                                reuestAlarmPermission,
                                notificationOffDoggle,
                                timstramp
                            ),
                        )
                    }

                }
            }

            println("USERID Not Empty out " + utils.sharedHelper.getString(applicationcontext, utils.USER_ID))
            // A null or empty user id overlays the Login sheet at the bottom of the same box,
            // above the settings card.
            if (utils.sharedHelper.getString(applicationcontext, utils.USER_ID).isNullOrEmpty()) {
                Login(
                    mainActivity,
                    navController,
                    loginpageBottom,
                    coroutineScope,
                    Modifier.align(Alignment.BottomCenter)
                )

            }
        }
        var second = remember {
            mutableStateOf(-1)
        }
        // Written on each recomposition of the open menu, so it holds the current second of the
        // minute.
        second.value = Calendar.getInstance().get(Calendar.SECOND)
    }

    // Composed whether or not the menu is open; it checks alarmdisbalepopup itself, so it can
    // outlive the sheet closing.
    enableDisbaleNotificationPopup(
        mainActivity,
        notificationpermisstionopen,
        timstramp,
        notificationOffDoggle
    )
    // Shown only while rate_us is true; the grid sets it, and the string "Manuvel" is passed
    // through unchanged.
    if (rate_us.value) {
        rateus_alert(rate_us, darkmode, navController, mainActivity, "Manuvel")
    }
    // openfont is shared state declared elsewhere; the font dialog edits the same font, slider,
    // spacing and line-height states passed to this sheet.
    if (openfont.value) {
        displayfont(
            mainActivity,
            fonterFamily,
            sliderPosition,
            fontSpacing,
            lineheight,
            darkmode,
            share_pref_valueis
        )
    }


    SimpleAlertDialogForNotificationPermissition(mainActivity, notificationpermisstionopen)

}

/**
 * Reads the permission-card flag; paired with setReuestAlarmPermission so the card's visibility is
 * read and written through a single place.
 */
private fun isReuestAlarmPermission(state1: MutableState<Boolean>): Boolean {
    return state1.value
}

/**
 * Sets the permission-card flag; false hides the card and brings the grid back in the same
 * overlay.
 */
private fun setReuestAlarmPermission(state1: MutableState<Boolean>, state: Boolean) {
    state1.value = state
}

var channelname = ""
var screenName = ""

/**
 * Popup for the daily notification's on/off toggle, sound toggle and time, drawn while
 * alarmdisbalepopup is true.
 */
@Composable
fun enableDisbaleNotificationPopup(
    activity: MainActivity,
    notificationpermisstionopen: MutableState<Boolean>,
    timstramp: MutableState<Long>,
    notificationOffDoggle: MutableState<Boolean>,
) {
    if (alarmdisbalepopup.value) {
        // Inverse of the stored "sound off" flag, so true means the custom sound is on; read once
        // when the popup first appears.
        var notificationSoundOffDoggle = remember {
            mutableStateOf(
                !utils.sharedHelper.getBoolean(activity, "Notification_Custome_Sound_off")
            )
        }
        // 12-hour pattern with AM/PM marker in the default locale, e.g. 14:05 formats as "02:05
        // PM".
        val sdf = SimpleDateFormat("hh:mm a")

        // An hour of 0 means no time was saved yet; the default is 8 o'clock
        val houre = remember {
            // A saved hour of 0 (midnight) reads the same as nothing saved, so it too comes back
            // as 8.
            mutableStateOf(
                if (utils.sharedHelper.getInt(
                        activity,
                        utils.hour
                    ) == 0
                ) 8 else utils.sharedHelper.getInt(activity, utils.hour)
            )
        }
        // Minute stored next to the hour; with hour unset and minute 0 the popup starts at 08:00.
        val minites = remember {
            mutableStateOf(
                utils.sharedHelper.getInt(
                    activity,
                    utils.minities
                )
            )
        }
        // darkmode and theme here are the shared states, not parameters, so the popup follows the
        // sheet's current appearance.
        val backgroundcolor = if (darkmode.value) Color.DarkGray else Color.White
        // In light mode icons take the theme colour; parseColor throws on an unreadable theme
        // string.
        val iconcolor =
            if (darkmode.value) Color.Companion.White else Color(
                android.graphics.Color.parseColor(
                    theme.value
                )
            )

        val textcolor = if (darkmode.value) Color.White else Color.Black

        // Uses the buttons slot alone for a custom body; the square card is 400dp on tablets and
        // 300dp on phones.
        AlertDialog(
            onDismissRequest = dismissNotificationPopup,
            buttons = {
                Card(
                    modifier = Modifier
                        .size(if (utils.isTabDevice(activity)) 400.dp else 300.dp),
                    backgroundColor = backgroundcolor
                ) {
                    enableDisbaleNotificationPopupContent(
                        iconcolor,
                        activity,
                        notificationOffDoggle,
                        textcolor,
                        notificationSoundOffDoggle,
                        houre,
                        minites,
                        timstramp,
                        notificationpermisstionopen,
                        sdf
                    )
                }
            },
            shape = RoundedCornerShape(10.dp),
            backgroundColor = backgroundcolor
        )
    }
}


/**
 * AlarmManager.cancel removes only alarms whose PendingIntent matches this one, so aleamId and the
 * intent target must equal those used when the alarm was set; FLAG_UPDATE_CURRENT reuses a
 * matching PendingIntent.
 */
fun AlarmCancel(context: Context, aleamId: Int) {
    val alarmManager = context
        .getSystemService(Context.ALARM_SERVICE) as AlarmManager


    val intent = Intent(context, alarm_AlarmBootReceiver::class.java)
    val pendingIntent =
        PendingIntent.getActivity(
            context,
            aleamId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    alarmManager.cancel(pendingIntent)
}


/**
 * Reschedules the repeating alarm from the saved hour and minute and stores the new trigger time
 * under utils.aleramTime.
 */
fun recreate(mainActivity: MainActivity) {
    val houre = utils.sharedHelper.getInt(mainActivity, utils.hour)
    val minite = utils.sharedHelper.getInt(mainActivity, utils.minities)

    // Keeps today's date and the current seconds and millis; only the hour and minute are
    // replaced.
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, houre)
    calendar.set(Calendar.MINUTE, minite)

    var calender_notiFecation: Calendar = Calendar.getInstance()
    // If the time has already passed today it moves to tomorrow: at 09:30 with a saved 08:00, the
    // trigger becomes 08:00 the next day; at 07:00 it stays today.
    if (calender_notiFecation.timeInMillis > calendar.timeInMillis) {
        calendar.timeInMillis = calendar.timeInMillis + TimeUnit.DAYS.toMillis(
            1
        )
    } else {
        calendar.timeInMillis
    }
    // The alarm is set before the timestamp is stored, so the stored value always matches what was
    // passed to AlarmUtils.
    AlarmUtils(mainActivity).initRepeatingAlarm(calendar, mainActivity)
    utils.sharedHelper.putLong(mainActivity, utils.aleramTime, calendar.timeInMillis)

}

/**
 * Shows a 12-hour time picker prefilled from houre and minites; picking a time saves it, schedules
 * the alarm and updates the UI states.
 */
fun NotfiicationTime(
    mainActivity: MainActivity,
    houre: MutableState<Int>,
    minites: MutableState<Int>,
    timstramp: MutableState<Long>,
) {
    TimePickerDialog(
        mainActivity,
        { _, hour, minute ->
            utils.sharedHelper.putInt(mainActivity, utils.hour, hour)
            utils.sharedHelper.putInt(mainActivity, utils.minities, minute)

            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)

            var calender_notiFecation: Calendar = Calendar.getInstance()
            // Same roll-forward as recreate: choosing 07:15 at 10:00 gives 07:15 tomorrow,
            // choosing 11:00 at 10:00 gives today.
            if (calender_notiFecation.timeInMillis > calendar.timeInMillis) {
                calendar.timeInMillis = calendar.timeInMillis + TimeUnit.DAYS.toMillis(
                    1
                )
            } else {
                calendar.timeInMillis
            }
            utils.sharedHelper.putLong(
                mainActivity,
                utils.aleramTime,
                calendar.timeInMillis
            )
            AlarmUtils(mainActivity).initRepeatingAlarm(calendar, mainActivity)

            // Updating these MutableStates lets the open popup show the new time without reading
            // storage again.
            timstramp.value = calendar.timeInMillis
            houre.value = hour
            minites.value = minute
        },
        houre.value,
        minites.value,
        false
    ).show()
}

/**
 * Runs on first launch until "daily_notification" is stored as true, sets a default 08:00 alarm
 * when it can, and always ends in SetUpNavigation once that flag is set.
 */
@Composable
fun DailyNotificationCall(
    mainActivity: MainActivity,
    navController: NavHostController,
    viewmodel: EditImageViewModel,
) {
    if (!utils.sharedHelper.getBoolean(mainActivity, "daily_notification")) {
        // Pre-approved path: mark setup done, build navigation, then schedule.
        if (checkifAlarmEnable_T.value) {
            utils.sharedHelper.putBoolean(mainActivity, "daily_notification", true)
            SetUpNavigation(navController, mainActivity, viewmodel)
            // From API 33 the alarm is set only if POST_NOTIFICATIONS is granted; older versions
            // need no runtime notification permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (
                    ContextCompat.checkSelfPermission(
                        mainActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Today at 08:00 with the current seconds, with no roll-forward, so after
                    // 08:00 the first trigger time is already past.
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.set(Calendar.HOUR_OF_DAY, 8)
                    calendar.set(Calendar.MINUTE, 0)
                    utils.sharedHelper.putLong(
                        mainActivity,
                        utils.aleramTime,
                        calendar.timeInMillis
                    )
                    AlarmUtils(mainActivity).initRepeatingAlarm(calendar, mainActivity)
                }
            } else {
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 8)
                calendar.set(Calendar.MINUTE, 0)
                utils.sharedHelper.putLong(
                    mainActivity,
                    utils.aleramTime,
                    calendar.timeInMillis
                )
                AlarmUtils(mainActivity).initRepeatingAlarm(calendar, mainActivity)
            }
            println("Alarm TIme Set ")
        } else {

            // 0 means the user has not answered yet, so the exact-alarm permission prompt is shown
            // inside an AlertDialog.
            if (enable.value == 0) {
                AlertDialog(
                    onDismissRequest = DailyNotificationCallResetEnable,
                    buttons = {
                        val themColor = Color(
                            android.graphics.Color.parseColor(
                                utils.sharedHelper.getString(
                                    mainActivity, utils.theme
                                )
                            )
                        )
                        alarmPermission(
                            DailyNotificationCallResetEnable, DailyNotificationCallOpenSettings
                                (mainActivity), themColor, mainActivity, Modifier
                        )

                    },
                )
            } else {
                println("wertyuioertyu ${enable.value}")
                // Schedules only when the system allows exact alarms; otherwise no alarm is set
                // here.
                if (canExactAlarmsBeScheduled(mainActivity)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (
                            ContextCompat.checkSelfPermission(
                                mainActivity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.set(Calendar.HOUR_OF_DAY, 8)
                            calendar.set(Calendar.MINUTE, 0)
                            utils.sharedHelper.putLong(
                                mainActivity,
                                utils.aleramTime,
                                calendar.timeInMillis
                            )

                            AlarmUtils(mainActivity).initRepeatingAlarm(calendar, mainActivity)

                        }


                    } else {
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.set(Calendar.HOUR_OF_DAY, 8)
                        calendar.set(Calendar.MINUTE, 0)
                        utils.sharedHelper.putLong(
                            mainActivity,
                            utils.aleramTime,
                            calendar.timeInMillis
                        )
                        AlarmUtils(mainActivity).initRepeatingAlarm(calendar, mainActivity)

                    }

                }
                // -1 finishes first-run setup; any other nonzero value leaves the flag unset so
                // this check runs again next time.
                if (enable.value == -1) {

                    utils.sharedHelper.putBoolean(mainActivity, "daily_notification", true)
                    SetUpNavigation(navController, mainActivity, viewmodel)
                }

            }
        }
    } else {
        // Setup already done: just build the navigation graph.
        SetUpNavigation(navController, mainActivity, viewmodel)
    }
}

/**
 * From API 31 (S) exact alarms need user consent, so AlarmManager is asked; below that they are
 * always allowed and this returns true.
 */
fun canExactAlarmsBeScheduled(mainActivity: MainActivity): Boolean {
    val alarmManager = mainActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return alarmManager.canScheduleExactAlarms()
    } else {
        return true
    }
}

/**
 * Same check for any Context, usable where no MainActivity is at hand, such as from a receiver.
 */
fun canExactAlarmsBeScheduled_(mainActivity: Context): Boolean {
    val alarmManager = mainActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return alarmManager.canScheduleExactAlarms()
    } else {
        return true
    }
}


/**
 * Permission prompt card shared by the settings sheet and DailyNotificationCall; the "no" button
 * runs onDismissRequest and the themed button runs confirmButton.
 */
@Composable
fun alarmPermission(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    themColor: Color,
    mainActivity: MainActivity,
    modifier: Modifier
) {
    // The fixed 320dp width comes first in the chain, so the later fillMaxWidth cannot widen the
    // card past 320dp.
    Card(
        modifier =
        modifier
            .wrapContentHeight()
            .width(320.dp)
            .fillMaxWidth(),
        backgroundColor = Color.White
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.padding(10.dp))
            // getNonScaledSp keeps the text size fixed no matter the system font scale, so the
            // fixed-width card does not overflow.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp),
                text = mainActivity.resources.getString(R.string.alarm_per_title)
                , color = Color.Black, fontSize = 17.getNonScaledSp(), fontWeight = FontWeight
                    .ExtraBold
                , fontFamily = FontFamily(Font(R.font.regular))
                , textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(8.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp),
                text = " " + mainActivity.resources.getString(R.string.alarmpermissioncontent)
                , color = Color.Black, fontSize = 14.getNonScaledSp(), fontWeight = FontWeight
                    .Bold
                , fontFamily = FontFamily(Font(R.font.regular))
                , textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(10.dp))
            Row(
                modifier = Modifier
                    .padding(7.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = onDismissRequest
                ) {
                    // The label helper returns a function that takes the button's RowScope;
                    // calling it with this draws the label inside the button row.
                    AlarmPermissionNoLabel(mainActivity)(this)
                }

                Button(
                    onClick = confirmButton,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = themColor
                    )
                ) {
                    // Same pattern as the "no" label, filled in by AlarmPermissionAllowLabel.
                    AlarmPermissionAllowLabel(mainActivity)(this)
                }
            }
        }
    }
}
