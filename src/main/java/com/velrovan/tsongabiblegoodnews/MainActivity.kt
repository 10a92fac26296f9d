/*
 * Holds the app's entry activity, the Compose dialogs that it and its screens show over the app,
 * and process-wide state kept in top-level variables. onCreate registers the activity in utils,
 * stores a default theme colour once per process, and starts the data, verse-of-the-day, server
 * configuration and Google sign-in work. It then composes DailyNotificationCall and, when a push
 * notification started the app, NotficationAlert. All three dialogs pick the same background
 * colour from the dark-mode flag, the stored theme or the APPTYPE/APPTHEME defaults. onResume,
 * onActivityResult and permissionAsk finish steps that leave the activity: the exact-alarm
 * settings, Google sign-in, the web file chooser and the notification permission.
 */
package com.velrovan.tsongabiblegoodnews

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import android.content.Intent
import android.os.Vibrator
import android.webkit.WebChromeClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.velrovan.tsongabiblegoodnews.view.AlarmScreens.alarm_receivers.vibrator
import com.velrovan.tsongabiblegoodnews.view.DailyNotificationCall
import com.velrovan.tsongabiblegoodnews.view.EditImageViewModel
import com.velrovan.tsongabiblegoodnews.view.GoogleInitizal
import com.velrovan.tsongabiblegoodnews.view.check_API_INFO
import com.velrovan.tsongabiblegoodnews.view.checkifAlarmEnable_T
import com.velrovan.tsongabiblegoodnews.view.enable
import com.velrovan.tsongabiblegoodnews.view.handleSignInResult
import com.velrovan.tsongabiblegoodnews.view.dataConnectionCheck
import com.velrovan.tsongabiblegoodnews.view.verseoftheday
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.canExactAlarmsBeScheduled
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.alarmclock.alarmclockentity
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.video.videoViewModule
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_of_the_day_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import com.velrovan.tsongabiblegoodnews.viewmodel.Videoviewable
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Read and set only in onCreate: it stays 0 until the first MainActivity creation in this process,
 * so the stored theme colour is checked once per process rather than on each recreation.
 */
var firsttimesharedprefresncevalueassign = 0

var initialSessionCompact = 0
var alarmDataEntityValue: alarmclockentity? = null

lateinit var mediaSessionCompat: MediaSessionCompat
/**
 * Set to the activity's lifecycleScope in every onCreate, so coroutines launched on it are
 * cancelled with that activity; as a lateinit, reading it before the first onCreate throws.
 */
lateinit var scope: CoroutineScope

val datareferance = mutableStateOf(false)

var themeopenvalue = mutableStateOf("")
/**
 * Set true to request the notification permission; permissionAsk sets it back to false once the
 * answer arrives, or at once below Android 13.
 */
var permisstionask = mutableStateOf(false)

// Text size that ignores the system font scale
val Int.nonScaledSp: TextUnit
    /**
     * Dividing by the font scale cancels it: at fontScale 1.3, 13.nonScaledSp is 10.sp, which the
     * system then draws at the size 13 sp has at scale 1. It can only be read inside a composable
     * because LocalDensity is a composition local.
     */
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

/**
 * Shows a push notification's message as a dialog six seconds after it enters composition. The
 * string parameters go unchanged to notficationAlertContent, which draws the content, and
 * NOTIFICATIONTYPE also picks the action button's label.
 */
@Composable
fun NotficationAlert(
    navController: NavController,
    mainActivity: MainActivity,
    booknum: String,
    chapernum: String,
    versenum: String,
    NOTIFICATIONTITTLE: String,
    NOTIFICATIONDEC: String,
    NOTIFICATIONDEEPLINK: String,
    notoficationAlert: MutableState<Boolean>,
    NOTIFICATIONTYPE: String,
    NOTIFICATIONIMAGE: String
) {
    // onCreate sets the stored "onetime" flag only when a notification tap starts the activity
    // fresh; both conditions are checked again on every recomposition.
    if (utils.sharedHelper.getBoolean(mainActivity, "onetime") && notoficationAlert.value) {
        // Background colour as an ARGB Int: black in dark mode, otherwise the stored theme colour,
        // or the app type's default when none is stored (#043153 for APPTYPE 1 with APPTHEME 5).
        // Color.parseColor throws IllegalArgumentException on a stored string it cannot read.
        val bcolor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {

            Color.parseColor("#000000")
        } else {
            val themeTypeColour = utils.sharedHelper.getString(mainActivity, utils.theme)
            if (themeTypeColour.isNullOrEmpty()) {
                // APPTYPE 2 and every other value give the same green, so only APPTYPE 1 has its
                // own colours.
                val type = when (utils.APPTYPE) {
                    1 -> {
                        if (utils.APPTHEME == 5) {
                            "#043153"
                        } else {
                            "#3e54af"
                        }
                    }
                    2 -> {
                        "#009000"
                    }
                    else -> {
                        "#009000"
                    }
                }
                Color.parseColor(type)

            } else {

                Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
            }
        }
        // ViewModelProvider scoped to the activity returns the same instances that the activity's
        // other screens get for these classes.
        val verseviewmodel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
        val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
        val open = remember { mutableStateOf(false) }

        // A constant key makes the effect run once each time this call enters composition, so the
        // six-second timer is posted once rather than on every recomposition; open starts false,
        // so nothing shows before then.
        LaunchedEffect(true) {
            Handler(Looper.getMainLooper()).postDelayed({
                open.value = true
            }, 6000)
        }


        var textButton = ""

        // Type "2" gives "Read Chapter" and "4" gives "View"; any other type, including an empty
        // extra, leaves the label empty.
        when (NOTIFICATIONTYPE) {
            "2" -> textButton = "Read Chapter"
            "4" -> textButton = "View"
            else -> textButton = ""
        }

        // Dismissing only closes the dialog; notoficationAlert and the "onetime" flag are left as
        // they are.
        if (open.value) {
            AlertDialog(
                onDismissRequest = {
                    open.value = false

                },
                buttons = {
                    Card(
                        modifier = Modifier
                            .wrapContentHeight()
                            .width(450.dp),
                        backgroundColor = androidx.compose.ui.graphics.Color.White,

                        ) {
                        notficationAlertContent(NOTIFICATIONTITTLE, NOTIFICATIONIMAGE, NOTIFICATIONTYPE, verseviewmodel, booknum, chapernum, versenum, bibleViewModel, NOTIFICATIONDEC, open, mainActivity, bcolor, NOTIFICATIONDEEPLINK, navController, textButton)

                    }
                },
                shape = RoundedCornerShape(10.dp)
            )
        }
    }
}
/**
 * Shows today's verse of the day as a dialog nine seconds after opening, unless
 * utils.designSixOldTestamentIsEnable is 1. When no dismissal date is stored it uses
 * dailyversealertContent3; otherwise it shows dailyversealertContent6 only when
 * solve_popup_intercation is set and at least one day has passed since the stored date. Dismissing
 * either dialog stores today's date under DAILYVERSE_KEY, which sends later calls to the second
 * branch.
 */
@Composable
fun dailyversealert(
    navController: NavController,
    mainActivity: MainActivity,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    versenum: MutableState<Int>,
    pagerStateforlazycolumn: LazyListState,
    themefiveLazyRowstate: LazyListState
) {
    val entity_viewmodel = ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)
    // Same colour rule as in NotficationAlert.
    val bcolor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {

        Color.parseColor("#000000")
    } else {
        val themeTypeColour = utils.sharedHelper.getString(mainActivity, utils.theme)
        if (themeTypeColour.isNullOrEmpty()) {
            val type = when (utils.APPTYPE) {
                1 -> {
                    if (utils.APPTHEME == 5) {
                        "#043153"
                    } else {
                        "#3e54af"
                    }
                }
                2 -> {
                    "#009000"
                }
                else -> {
                    "#009000"
                }
            }
            Color.parseColor(type)

        } else {

            Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
        }
    }
    val verseofthedayviewmodel = ViewModelProvider(mainActivity).get(verse_of_the_day_viewModel::class.java)
    val verseviewmodel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    val open = remember { mutableStateOf(false) }
    // Today's date as utils.CurrentDate returns it; this string is stored on dismissal and later
    // compared using the pattern dd-MM-yyyy.
    val date1 = utils.CurrentDate()
    val context = LocalContext.current


    if (utils.designSixOldTestamentIsEnable != 1) {

        // A scope tied to this composition, handed to the dialog content together with both
        // LazyListStates.
        val scope = rememberCoroutineScope()
        // Formatting a time as MM/dd/yyyy and parsing it back drops the time of day, so both sides
        // of the comparison are midnight in the default time zone: a verse stamped 14:30 today
        // matches, while one stamped 23:59 yesterday does not.
        val dateformat1 = SimpleDateFormat("MM/dd/yyyy")
        val currentdatetoalert = dateformat1.parse(dateformat1.format(Calendar.getInstance().timeInMillis))
        val popupImageViewmodel = ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)
        // Daily verse whose date matches today
        val listofdailyverse = verseofthedayviewmodel.getdata().firstOrNull {
            val databasedate = dateformat1.format(it.timestamp)
            val databasedDate = dateformat1.parse(databasedate)
            databasedDate == currentdatetoalert
        }
        // Stored numbers start at 1 and the screens count from 0, so verse "16" of chapter 3 in
        // book 43 becomes indices 15, 2 and 42. With no verse for today each index falls back to
        // 0, and a non-numeric verse string makes toInt throw NumberFormatException.
        val newversenum = if (listofdailyverse?.verse.isNullOrEmpty()) {
            0
        } else {
            listofdailyverse?.verse!!.toInt() - 1
        }

        val newchapernum = listofdailyverse?.chapter?.minus(1) ?: 0

        val newbooknum = listofdailyverse?.book_Id?.minus(1) ?: 0


        // An empty DAILYVERSE_KEY means the dialog has never been dismissed, so it is shown
        // without the day check.
        if (utils.sharedHelper.getString(mainActivity, utils.DAILYVERSE_KEY).isNullOrEmpty()) {

            LaunchedEffect(true) {

                Handler(Looper.getMainLooper()).postDelayed({
                    open.value = true
                    adchanger.value = false
                }, 9000)

            }
            if (open.value) {

                // Dismissing stores today's date, so later calls take the branch below.
                AlertDialog(
                    onDismissRequest = {
                        open.value = false
                        utils.sharedHelper.putString(mainActivity, utils.DAILYVERSE_KEY, date1);
                    },
                    buttons = {
                        Card(
                            modifier = Modifier
                                .height(545.dp)
                                .width(450.dp),
                            backgroundColor = androidx.compose.ui.graphics.Color.White,

                            ) {

                            dailyversealertContent3(
                                mainActivity,
                                open,
                                date1,
                                popupImageViewmodel,
                                listofdailyverse,
                                verseviewmodel,
                                newbooknum,
                                newchapernum,
                                newversenum,
                                bibleViewModel,
                                bcolor,
                                booknum,
                                chapernum,
                                scope,
                                versenum,
                                themefiveLazyRowstate,
                                pagerStateforlazycolumn
                            )

                        }
                    },
                    shape = RoundedCornerShape(10.dp)
                )
            }
        } else {
            // The count runs from the stored dismissal date to today, reading both with the
            // pattern dd-MM-yyyy; the check below needs a result of 1 or more.
            val getCount = utils.getCountOfDays(
                utils.sharedHelper.getString(mainActivity, utils.DAILYVERSE_KEY),
                date1, "dd-MM-yyyy"
            )

            if (utils.solve_popup_intercation) { //Difference is at least 1 day
                if (getCount.toInt() >= 1) {


                    Handler(Looper.getMainLooper()).postDelayed({
                        open.value = true
                    }, 9000)


                    if (open.value) {
                        // Takes the same arguments as the first dialog but draws
                        // dailyversealertContent6 on a square Card with no elevation.
                        // entity_viewmodel is the same activity-scoped instance as
                        // popupImageViewmodel.
                        AlertDialog(
                            onDismissRequest = {
                                open.value = false
                                utils.sharedHelper.putString(mainActivity, utils.DAILYVERSE_KEY, date1);
                            },
                            buttons = {
                                Card(
                                    modifier = Modifier
                                        .height(545.dp)
                                        .width(450.dp),
                                    shape = RoundedCornerShape(0.dp),
                                    backgroundColor = androidx.compose.ui.graphics.Color.White,
                                    elevation = 0.dp

                                ) {

                                    dailyversealertContent6(
                                        mainActivity,
                                        open,
                                        date1,
                                        entity_viewmodel,
                                        listofdailyverse,
                                        verseviewmodel,
                                        newbooknum,
                                        newchapernum,
                                        newversenum,
                                        bibleViewModel,
                                        bcolor,
                                        booknum,
                                        chapernum,
                                        scope,
                                        versenum,
                                        themefiveLazyRowstate,
                                        pagerStateforlazycolumn

                                    )

                                }
                            },
                            shape = RoundedCornerShape(10.dp)
                        )
                    }

                }

            }
        }

    }
}

/**
 * Shows a dialog drawn by alerttoastContent while startAnimation is true, using the same
 * background colour rule as the other dialogs. A dismiss request calls alerttoastDismiss, and
 * startAnimation is passed to the content as well.
 */
@Composable
fun alerttoast(startAnimation: MutableState<Boolean>, mainActivity: MainActivity) {
    val entity_viewmodel = ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)

    val bcolor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {

        Color.parseColor("#000000")

    } else {
        val themeTypeColour = utils.sharedHelper.getString(mainActivity, utils.theme)

        if (themeTypeColour.isNullOrEmpty()) {
            val type = when (utils.APPTYPE) {
                1 -> {
                    if (utils.APPTHEME == 5) {
                        "#043153"
                    } else {
                        "#3e54af"
                    }
                }
                2 -> {
                    "#009000"
                }
                else -> {
                    "#009000"
                }
            }

            Color.parseColor(type)



        } else {


            Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))

        }
    }
    if (startAnimation.value) {
        AlertDialog(
            onDismissRequest = {
                alerttoastDismiss()
            },
            buttons = {
                Card(

                    modifier = Modifier
                        .height(510.dp)
                        .width(450.dp),
                    shape = RoundedCornerShape(20.dp)
                ) {


                    alerttoastContent(mainActivity, entity_viewmodel, bcolor, startAnimation)


                }
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
}

/**
 * Fills the global videoViewModule with the activity-scoped Videoviewable, so code outside this
 * activity reaches the same instance. onCreate calls it before anything is composed.
 */
fun viewModuleDeclare(mainActivity: MainActivity) {
    videoViewModule = ViewModelProvider(mainActivity).get(Videoviewable::class.java)
}

/**
 * Hosts the Compose navigation. It registers itself and its NavHostController in utils, and clears
 * them in onDestroy only while they still belong to this instance.
 */
class MainActivity : ComponentActivity() {

    /**
     * Assigned inside setContent, so navigation_home works only after the first composition.
     */
    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation, so it points at the newest instance.
        utils.activity = this
        scope = lifecycleScope
        // The screens parse the stored theme colour: the first start stores the default one
        if (firsttimesharedprefresncevalueassign == 0) {
            firsttimesharedprefresncevalueassign = 1
            // Only an empty or missing value is replaced, so a colour already stored is kept.
            if (utils.sharedHelper.getString(this, utils.theme).isNullOrEmpty()) {
                utils.sharedHelper.putString(
                    this, utils.theme,
                    if (utils.APPTYPE == 1) (if (utils.APPTHEME == 5) "#043153" else "#3e54af") else "#009000"
                )
            }
        }
        viewModuleDeclare(this)
        // A damaged Bible database is wiped here; then today's verses of the day are stored
        dataConnectionCheck(this)
        verseoftheday(this)
        // The app's configuration (ads, audio Bible, music, block settings) from the server
        check_API_INFO(this)
        GoogleInitizal(this)
        // Stored in the top-level vibrator of the alarm receivers' package.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Started by a tap on a push notification: its values are the extras, and its dialog
        // (NotficationAlert) shows once over the app
        val notification = intent.extras?.takeIf { it.containsKey("NOTIFICATIONTITTLE") }
        // Only a fresh start sets the flag; a recreation after rotation keeps the same intent but
        // has saved state, so it does not set the flag again.
        if (notification != null && savedInstanceState == null) utils.sharedHelper.putBoolean(this, "onetime", true)
        setContent {
            // rememberNavController returns the same controller across recompositions, so the
            // field is reassigned the same object.
            navController = rememberNavController()
            // A ringing alarm opens its screen over whatever is shown
            utils.alarmTriggerNavigarion = navController
            // First start: the daily-verse notification step, then the app's navigation
            DailyNotificationCall(this, navController, ViewModelProvider(this)[EditImageViewModel::class.java])
            if (notification != null) {
                // A missing extra becomes an empty string, which gives, for example, an empty type
                // and so an empty button label.
                val extra = { key: String -> notification.getString(key).orEmpty() }
                NotficationAlert(
                    navController, this, extra("booknum"), extra("chapernum"), extra("versenum"),
                    extra("NOTIFICATIONTITTLE"), extra("NOTIFICATIONDEC"), extra("NOTIFICATIONDEEPLINK"),
                    remember { mutableStateOf(true) }, extra("NOTIFICATIONTYPE"), extra("NOTIFICATIONIMAGE")
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the exact-alarm settings that the first-start step opened: with the permission
        // the daily verse notification is set, without it the app goes on
        if (enable.value == 1) {
            // Only the value 1 is acted on, so a resume for any other reason changes nothing.
            // checkifAlarmEnable_T true lets the notification be set, and -1 ends the wait without
            // the permission.
            if (canExactAlarmsBeScheduled(this)) checkifAlarmEnable_T.value = true else enable.value = -1
        }
    }

    // Google sign-in and the web pages' file chooser answer here
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is left to the superclass call alone.
        when (requestCode) {
            utils.RC_SIGN_IN -> handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data), this)
            utils.KEY_UPLOAD_IMAGE -> {
                // parseResult gives the chosen file URIs, or null when the chooser was cancelled.
                // The callback is then cleared so that each WebView request is answered at most
                // once.
                utils.mFilePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                utils.mFilePathCallback = null
            }
        }
    }

    override fun onDestroy() {
        // Compares by identity: when a newer MainActivity has already registered itself,
        // destroying this older one leaves the newer references in place.
        if (utils.activity === this) {
            utils.activity = null
            utils.alarmTriggerNavigarion = null
        }
        super.onDestroy()
    }

    fun navigation_home() {
        // The home route takes four path segments, and each is filled here with the text "null ".
        navController.navigate(Screen.home.route + "/null /null /null /null")
    }

    /**
     * Inside the class, this call resolves to the imported one-argument function with this
     * activity, not to the member itself.
     */
    fun canExactAlarmsBeScheduled(): Boolean = canExactAlarmsBeScheduled(this)

    /**
     * Checks the activity passed in, which need not be this one.
     */
    fun hasAlarmPermission(mainActivity: MainActivity): Boolean = canExactAlarmsBeScheduled(mainActivity)

    // Asks for the notification permission while permisstionask is set, and clears it with the answer.
    @Composable
    fun permissionAsk(mainActivity: MainActivity) {
        // The result callback clears the flag whether the permission was granted or refused.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            permisstionask.value = false
        }
        LaunchedEffect(true) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so on
            // older versions there is nothing to ask and the flag is cleared at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                permisstionask.value = false
            }
        }
    }
}
