/*
 * Runs the app's launch path: a splash composable shows a logo or a video, waits 2200 ms, then
 * picks the first screen from the onboarding flag, an optional deep-link URI and the launching
 * intent's extras (reading plan, book/chapter/verse, alarm), falling back to a route chosen by
 * utils.APPTHEME. Separately, check_API_INFO fetches remote app settings, writes them through
 * sharedHelper, then chains getAdsManager for ad unit ids and updateDevice for the Firebase Cloud
 * Messaging token. updateDevice hands the token to CurrentDate, which decides, from a stored date
 * and the last saved token, whether update_device_tokenn posts it. Settings stored by the API
 * callbacks, such as the block-popup fields, the music flags and the push app id, are read back by
 * OpenBlockPopup, the splash routing and the token upload, so each reader sees whatever was stored
 * when it runs.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleApp
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.Data
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.model.adsManager
import com.velrovan.tsongabiblegoodnews.model.adsManagerData
import com.velrovan.tsongabiblegoodnews.model.updateDeviceToken
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.navigation.audiobible
import com.velrovan.tsongabiblegoodnews.navigation.isBlockedpopup
import com.velrovan.tsongabiblegoodnews.ui.theme.myCustomFont
import com.velrovan.tsongabiblegoodnews.view.readingplans.currentday
import com.velrovan.tsongabiblegoodnews.view.readingplans.categoryId
import com.velrovan.tsongabiblegoodnews.view.readingplans.category_name
import com.velrovan.tsongabiblegoodnews.view.readingplans.planDesc
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.view.readingplans.planImage
import com.velrovan.tsongabiblegoodnews.view.readingplans.planName
import com.velrovan.tsongabiblegoodnews.view.readingplans.planPublisherDetails
import com.velrovan.tsongabiblegoodnews.view.readingplans.planPublisherName
import com.velrovan.tsongabiblegoodnews.view.readingplans.planSiteLink
import com.velrovan.tsongabiblegoodnews.view.readingplans.plandayCount
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.ISBLOCKED
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.IS_BLOCKAPP_APPLINK
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.IS_BLOCKAPP_APPNAME
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.IS_BLOCKAPP_APP_LOGO
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.IS_BLOCKAPP_CANCEL_BUTTON
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.IS_BLOCKAPP_SHORT_DESCRIPTION
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_APP_ID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MUSIC_IS_ENABLE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.mutipleBannerId
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.MutipleInterstitialAdid
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.Mutiplenativeadid
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.nativeadid
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.POPUP_IMAGE_APPID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.PUSH_APP_ID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.SOUND_APPID
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.audio_bible_basepath_type
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.audio_bible_baseurl
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.audiobibleisenable
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.isTabDevice
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.nativeadrow
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.texttospeechisenable
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.texttospeechlanguagecode
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import java.util.ArrayList
import java.util.EventListener
import java.util.Locale
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Text after the last '/' of a music deep link, set by AAnimationScreen just after it navigates to
 * the music player; stays empty when no such link was handled.
 */
var SongID_DeepLink: String = ""
/**
 * Latest FCM registration token, written only by updateDevice's success listener; CurrentDate and
 * update_device_tokenn do nothing while it is empty, so they depend on that listener having run
 * first.
 */
var deviceToken: String = ""
var loadUrl: Boolean = false
 var gridcellimage: Int = 0

/**
 * Passes the launching intent's data URI to AAnimationScreen as a plain string, which is empty
 * when the activity was started without one; AAnimationScreen treats a non-empty value as a
 * possible music deep link.
 */
@Composable
fun AnimationScreen(navController: NavHostController, mainActivity: MainActivity) {

    // intent.data is null for a plain launch and only set when the activity was opened with a URI.
    val geturl: Uri? = mainActivity.intent.data
    val songId = geturl?.toString() ?: ""

    AAnimationScreen(navController, mainActivity, songId)
}
/**
 * Video variant of the splash: plays an ExoPlayer inside a StyledPlayerView while the player
 * reports ready, then after 2200 ms routes with the same rules AAnimationScreen uses, minus its
 * music deep-link branch.
 */
@Composable
fun SplashAnimation(navController: NavHostController, mainActivity: MainActivity,modifier: Modifier = Modifier) {


    // Null when the activity was started without extras; routing then skips straight to the theme
    // fallback.
    val extras = mainActivity.intent.extras
    // Defaults of "0" that are only overwritten in the book/chapter/verse branch.
    var booknum = "0"
    var versenum = "0"
    // Animation logic
    val animated = remember { mutableStateOf(false) }
    val alpha = animateFloatAsState(
        targetValue = if (animated.value) 1f else 0f,
        animationSpec = tween(durationMillis = 2000)
    )

    // Exoplayer setup
    val context = LocalContext.current
    val mediaItem = MediaItem.Builder().build()
    // remember keyed on context and mediaItem keeps one player per key pair across recompositions;
    // prepare() with playWhenReady starts playback as soon as it is built, and REPEAT_MODE_OFF
    // lets it reach the ended state instead of looping.
    val exoPlayer = remember(context, mediaItem) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_OFF
        }
    }
    // Controls whether the player view is in composition; it starts true so the view is shown
    // before the first state callback arrives.
    val isAblesee = remember {
        mutableStateOf(true)
    }
    // Wrapping addListener in remember(exoPlayer) registers the listener once per player instance
    // instead of on every recomposition. Buffering leaves the view as it is, READY shows it, and
    // every other state, such as idle or ended, hides it.
    remember(exoPlayer) { exoPlayer.addListener(object : EventListener, Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            val statevalue = state
            println("statevalue $statevalue")
            when (state) {
                Player.STATE_BUFFERING ->{
                }
                Player.STATE_READY -> {
                    isAblesee.value = true

                }
                else -> {
                    isAblesee.value = false

                }
            }
        }
    }) }

    // When isAblesee turns false, the AndroidView and the DisposableEffect leave composition
    // together, so onDispose releases the player; a released ExoPlayer cannot play again, so the
    // view does not come back for that player.
    if (isAblesee.value) {
        AndroidView(
            factory = {
                StyledPlayerView(context).apply {
                    // Hides the playback controls so only the video surface is visible.
                    hideController()
                    player = exoPlayer
                    if (parent != null) {
                        (parent as ViewGroup).removeView(this)
                    }
                }
            },
            modifier = modifier.background(Color.White).fillMaxSize()
        )
        // Keyed on Unit, so the release runs only when this block leaves composition, not on each
        // recomposition.
        DisposableEffect(key1 = Unit) {
            onDispose {
                exoPlayer.release()
            }
        }
    }

    // Animation effect
    LaunchedEffect(key1 = true) {
        // Starting the fade and then waiting 2200 ms, 200 ms longer than the 2000 ms tween, lets
        // the animation finish before any navigation happens.
        animated.value = true
        delay(2200)
        // Routing runs once per composition of this effect: users whose onboarding flag is not
        // true always go to the onboarding route, and only onboarded users reach the
        // OpenBlockPopup check.
        if (sharedHelper.getBoolean(mainActivity,
                utils.onboard
            )
        ) {

            // Extras are tried in a fixed priority: reading plan, then book/chapter/verse, then
            // alarm, then the theme fallback that is also used when there are no extras.
            if(extras!=null){

                // The activity-scoped BibleViewModel is only used here to turn the book number
                // into a name for the route.
                val model = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
                // All nine plan keys must be present; if any one is missing, the plan branch is
                // skipped and the book/chapter/verse branch is tried next.
                if(extras.get("planImage")!=null && extras.get("planDescription")!=null && extras.get("planName")!=null && extras.get("planDaysCount")!=null && extras.get("planPublisherSiteLink")!=null && extras.get("planPublisherName")!=null && extras.get("planid")!=null && extras.get("categoryId")!=null && extras.get("categoryTitle")!=null){
                    planImage = extras.get("planImage").toString()
                    planDesc = extras.get("planDescription").toString()
                    planName = extras.get("planName").toString()
                    plandayCount = extras.get("planDaysCount").toString()
                    planSiteLink = extras.get("planPublisherSiteLink").toString()
                    planPublisherDetails = extras.get("planPublisherName").toString()
                    planPublisherName = extras.get("planPublisherName").toString()
                    planId = extras.get("planid").toString()
                    categoryId = extras.get("categoryId").toString()
                    category_name = extras.get("categoryTitle").toString()
                    // planday is optional: when absent, currentday keeps its existing value; a
                    // value that is not integer text makes toInt() throw NumberFormatException.
                    currentday = extras.get("planday")?.toString()?.toInt() ?: currentday
                    // The route carries no arguments; the plan fields reach the next screen only
                    // through the package-level vars assigned just above, so they must be set
                    // before navigate().
                    navController.navigate(Screen.readingplansdesc.route)

                } else if(extras.get("booknum")!=null && extras.get("chapternum")!=null && extras.get("versenum")!=null){
                    // Values are read through toString(), so they may arrive as text or numbers;
                    // booknum and chapternum must be integer text or toInt() throws before any
                    // navigation.
                    booknum = extras.get("booknum").toString()


                    versenum = extras.get("versenum").toString()
                    // Book and chapter are also saved through sharedHelper under booknum_key and
                    // chapternum, and the chapter in utils.libearyChapterNo, besides being sent in
                    // the route.
                    utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknum.toInt())
                    utils.sharedHelper.putInt(mainActivity, utils.chapternum, extras.get("chapternum").toString().toInt())

                    var i = 0
                    var sequence: CharSequence
                    sequence = (extras.get("chapternum").toString())
                    if (sequence.isNotEmpty()) {
                        i = extras.get("chapternum").toString().toInt()
                    }
                    utils.libearyChapterNo = i
                    // Segments are joined with a space before each slash. Example: booknum 1,
                    // chapternum 3, versenum 5 and getBookname(1) returning N give home.route
                    // followed by "/1 /3 /N /5".
                    navController.navigate(
                        Screen.home.route + "/" +
                                extras.get("booknum") + " /" +
                                extras.get("chapternum") + " /" + model.getBookname(booknum.toInt()) +
                                " /" + extras.get("versenum")
                    )
                }
                else if (extras.getSerializable("alarmIsTrigger") != null){
                    // alarmIsTrigger only has to be present as a serializable extra; its value is
                    // never read.
                    navController.navigate(Screen.alarmTriggerScreen.route)

                }
                else if (utils.APPTHEME == 6) {
                    // Theme fallback: APPTHEME 6 and 2 each have their own start route; 4 opens
                    // the hamburger menu screen only while onetimeshowhomescreen is not true;
                    // every other case, including theme 4 once that flag is set, opens home with
                    // all four segments set to the literal text null.
                    navController.navigate(Screen.themesixhomeScreen.route)
                }
                else if (utils.APPTHEME == 2) {
                    navController.navigate(Screen.menu.route)
                }
                else if (utils.APPTHEME == 4 && !sharedHelper.getBoolean(mainActivity, "onetimeshowhomescreen")) {
                    navController.navigate(Screen.hambarMenuScreen.route)
                }
                else{
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }
            }
            else if (utils.APPTHEME == 6) {
                // Same theme fallback as above, used when the activity has no extras.
                navController.navigate(Screen.themesixhomeScreen.route)
            }
            else if (utils.APPTHEME == 2) {
                navController.navigate(Screen.menu.route)
            }
            else if (utils.APPTHEME == 4 && !sharedHelper.getBoolean(mainActivity, "onetimeshowhomescreen")) {
                navController.navigate(Screen.hambarMenuScreen.route)
            }
            else{
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }

            // Runs after navigate() has been called, so the block-popup flag is set once the first
            // screen has already been chosen.
            OpenBlockPopup(mainActivity)
        } else {

            navController.navigate(Screen.onboard.route)

        }

    }
}
/**
 * Image variant of the splash: shows a drawable with the title text, then after 2200 ms routes
 * like SplashAnimation, with an extra first branch that opens the music player for a deep-link url
 * when music is enabled and configured.
 */
@Composable
fun AAnimationScreen(navController: NavHostController, mainActivity: MainActivity, url: String
) {

    val extras = mainActivity.intent.extras
    var booknum = "0"
    var versenum = "0"
    // Animation logic
    val animated = remember { mutableStateOf(false) }
    // Goes from 0 to 1 over 2000 ms once the LaunchedEffect sets animated; it is applied only to
    // the image shown when there are no extras.
    val alpha = animateFloatAsState(
        targetValue = if (animated.value) 1f else 0f,
        animationSpec = tween(durationMillis = 2000)
    )
    // Content
    Box(Modifier.fillMaxSize().background(if(sharedHelper.getBoolean(mainActivity,
            utils.dark
        )
    ) Color.White else Color.White)) {
        // Tablets get tabsplsh and other devices splsh; both are replaced by quran_splashscreen
        // when APPTYPE is 2.
        val resourceId = if (isTabDevice(mainActivity)) {
            R.drawable.tabsplsh
        } else {
            R.drawable.splsh
        }

        if(isTabDevice(mainActivity)) {

        }
        val splash = R.drawable.quran_splashscreen
        // With extras the image appears at full opacity at once; without extras it fades in
        // through alpha.
        if (extras != null) {
            Image(
                painter = painterResource(if (APPTYPE == 2) splash else resourceId),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .padding(20.dp)
            )
        } else {

            Image(
                painter = painterResource(if (APPTYPE == 2) splash else resourceId),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .alpha(alpha.value)
                    .padding(20.dp)
            )

        }

        Spacer(modifier = Modifier.padding(6.dp))
        // Box stacks its children, so the title is drawn over the image, 100 dp above the bottom
        // edge; the white shadow is offset by 2 px on each axis behind the black text.
        Text(
            text = stringResource( R.string.titlename),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 100.dp),
            textAlign = TextAlign.Center,
            color = if(sharedHelper.getBoolean(mainActivity,
                    utils.dark
                )
            ) Color.Black else Color.Black,
            style = TextStyle(
                fontSize = getNonScaledSp(20),
                shadow = Shadow(
                    color = Color.White,
                    offset = Offset(2f, 2f),
                    blurRadius = 2f
                )
            ),
            fontFamily = myCustomFont,
            fontWeight = FontWeight.ExtraBold
        )
    }
    // Animation effect
    LaunchedEffect(key1 = true) {
        // Same 200 ms margin past the 2000 ms fade as in SplashAnimation.
        animated.value = true
        delay(2200)
        if (sharedHelper.getBoolean(mainActivity,
                utils.onboard
            )
        ) {

            // The music branch needs all three: a non-empty url, MUSIC_IS_ENABLE stored as exactly
            // 1, and a non-empty MUSIC_APP_ID, both values being the ones check_API_INFO stores.
            // If the url is present but music is off, control goes to the outer else; if music is
            // on but the app id is empty, it goes to the inner else.
            if(url.isNotEmpty() && sharedHelper.getInt(mainActivity, utils.MUSIC_IS_ENABLE) == 1) {
                val get_sound_app_id = sharedHelper.getString(mainActivity, utils.MUSIC_APP_ID)
                if(get_sound_app_id!=null && get_sound_app_id.isNotEmpty()) {
                        navController.navigate(Screen.MusicPlayerHome.route)
                        // The song id is the text after the last '/': a url ending in "/song/42"
                        // gives "42", while a url ending in '/' gives an empty id. It is saved as
                        // lastPlayerSongId and in SongID_DeepLink right after navigate() returns,
                        // in the same coroutine step.
                        val songId = url.split("/").last()
                        sharedHelper.putString(mainActivity,
                            utils.lastPlayerSongId, songId)
                        SongID_DeepLink = songId

                } else{
                    // Music is enabled but no music app id is stored: same extras and theme
                    // routing as the non-music path below.
                    if(extras!=null){

                        val model = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
                        if(extras.get("planImage")!=null && extras.get("planDescription")!=null && extras.get("planName")!=null && extras.get("planDaysCount")!=null && extras.get("planPublisherSiteLink")!=null && extras.get("planPublisherName")!=null && extras.get("planid")!=null && extras.get("categoryId")!=null && extras.get("categoryTitle")!=null){
                            planImage = extras.get("planImage").toString()
                            planDesc = extras.get("planDescription").toString()
                            planName = extras.get("planName").toString()
                            plandayCount = extras.get("planDaysCount").toString()
                            planSiteLink = extras.get("planPublisherSiteLink").toString()
                            planPublisherDetails = extras.get("planPublisherName").toString()
                            planPublisherName = extras.get("planPublisherName").toString()
                            planId = extras.get("planid").toString()
                            categoryId = extras.get("categoryId").toString()
                            category_name = extras.get("categoryTitle").toString()
                            currentday = extras.get("planday")?.toString()?.toInt() ?: currentday
                            navController.navigate(Screen.readingplansdesc.route)
                        } else if(extras.get("booknum")!=null && extras.get("chapternum")!=null && extras.get("versenum")!=null){
                            booknum = extras.get("booknum").toString()


                            versenum = extras.get("versenum").toString()
                            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknum.toInt())
                            utils.sharedHelper.putInt(mainActivity, utils.chapternum, extras.get("chapternum").toString().toInt())

                            var i = 0
                            var sequence: CharSequence
                            sequence = (extras.get("chapternum").toString())
                            if (sequence.isNotEmpty()) {
                                i = extras.get("chapternum").toString().toInt()
                            }
                            utils.libearyChapterNo = i
                            navController.navigate(
                                Screen.home.route + "/" +
                                        extras.get("booknum") + " /" +
                                        extras.get("chapternum") + " /" + model.getBookname(booknum.toInt()) +
                                        " /" + extras.get("versenum")
                            )
                        }
                        else if (extras.getSerializable("alarmIsTrigger") != null){
                            navController.navigate(Screen.alarmTriggerScreen.route)

                        }
                        else if (utils.APPTHEME == 6) {
                            navController.navigate(Screen.themesixhomeScreen.route)
                        }
                        else if (utils.APPTHEME == 2) {
                            navController.navigate(Screen.menu.route)
                        }
                        else if (utils.APPTHEME == 4 && !sharedHelper.getBoolean(mainActivity, "onetimeshowhomescreen")) {
                            navController.navigate(Screen.hambarMenuScreen.route)
                        }
                        else{
                            navController.navigate(Screen.home.route + "/null /null /null /null")
                        }
                    }
                    else if (utils.APPTHEME == 6) {
                        navController.navigate(Screen.themesixhomeScreen.route)
                    }
                    else if (utils.APPTHEME == 2) {
                        navController.navigate(Screen.menu.route)
                    }
                    else if (utils.APPTHEME == 4 && !sharedHelper.getBoolean(mainActivity, "onetimeshowhomescreen")) {
                        navController.navigate(Screen.hambarMenuScreen.route)
                    }
                    else{
                        navController.navigate(Screen.home.route +
                                "/null /null /null /null"
                            )
                    }
                }

            } else{
                // No music deep link applies: plain routing, identical to SplashAnimation's.
                if(extras!=null){

                    val model = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
                    if(extras.get("planImage")!=null && extras.get("planDescription")!=null && extras.get("planName")!=null && extras.get("planDaysCount")!=null && extras.get("planPublisherSiteLink")!=null && extras.get("planPublisherName")!=null && extras.get("planid")!=null && extras.get("categoryId")!=null && extras.get("categoryTitle")!=null){
                        planImage = extras.get("planImage").toString()
                        planDesc = extras.get("planDescription").toString()
                        planName = extras.get("planName").toString()
                        plandayCount = extras.get("planDaysCount").toString()
                        planSiteLink = extras.get("planPublisherSiteLink").toString()
                        planPublisherDetails = extras.get("planPublisherName").toString()
                        planPublisherName = extras.get("planPublisherName").toString()
                        planId = extras.get("planid").toString()
                        categoryId = extras.get("categoryId").toString()
                        category_name = extras.get("categoryTitle").toString()
                        currentday = extras.get("planday")?.toString()?.toInt() ?: currentday
                        navController.navigate(Screen.readingplansdesc.route)
                    } else if(extras.get("booknum")!=null && extras.get("chapternum")!=null && extras.get("versenum")!=null){
                        booknum = extras.get("booknum").toString()


                        versenum = extras.get("versenum").toString()
                        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, booknum.toInt())
                        utils.sharedHelper.putInt(mainActivity, utils.chapternum, extras.get("chapternum").toString().toInt())

                        var i = 0
                        var sequence: CharSequence
                        sequence = (extras.get("chapternum").toString())
                        if (sequence.isNotEmpty()) {
                            i = extras.get("chapternum").toString().toInt()
                        }
                        utils.libearyChapterNo = i
                        navController.navigate(
                            Screen.home.route + "/" +
                                    extras.get("booknum") + " /" +
                                    extras.get("chapternum") + " /" + model.getBookname(booknum.toInt()) +
                                    " /" + extras.get("versenum")
                        )
                    }
                    else if (extras.getSerializable("alarmIsTrigger") != null){
                        navController.navigate(Screen.alarmTriggerScreen.route)

                    }
                    else if (utils.APPTHEME == 6) {
                        navController.navigate(Screen.themesixhomeScreen.route)
                    }
                    else if (utils.APPTHEME == 2) {
                        navController.navigate(Screen.menu.route)
                    }
                    else if (utils.APPTHEME == 4 && !sharedHelper.getBoolean(mainActivity, "onetimeshowhomescreen")) {
                        navController.navigate(Screen.hambarMenuScreen.route)
                    }
                    else{
                        navController.navigate(Screen.home.route + "/null /null /null /null")
                    }
                }
                else if (utils.APPTHEME == 6) {
                    navController.navigate(Screen.themesixhomeScreen.route)
                }
                else if (utils.APPTHEME == 2) {
                    navController.navigate(Screen.menu.route)
                }
                else if (utils.APPTHEME == 4 && !sharedHelper.getBoolean(mainActivity, "onetimeshowhomescreen")) {
                    navController.navigate(Screen.hambarMenuScreen.route)
                }
                else{
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }
            }
            // Checked after every routing branch of onboarded users, including the music one.
            OpenBlockPopup(mainActivity)
        } else {
            navController.navigate(Screen.onboard.route)
        }

    }
}

/**
 * Sets isBlockedpopup only when the alternative app link, logo, name and cancel-button text are all
 * stored and non-empty, and ISBLOCKED is exactly "1". The short description is not required. This
 * function never sets the flag back to false.
 */
fun OpenBlockPopup(mainActivity: MainActivity) {
    if (sharedHelper.getString(mainActivity,
            utils.IS_BLOCKAPP_APPLINK
        )
        .isNullOrEmpty()
    ) {
    } else {
        if (sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_APP_LOGO).isNullOrEmpty()) {
        } else {
            if (sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_APPNAME).isNullOrEmpty()) {
            } else {
                if (sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_CANCEL_BUTTON)
                        .isNullOrEmpty()) {
                } else {
                    if (!sharedHelper.getString(mainActivity,
                            utils.ISBLOCKED
                        )
                            .isNullOrEmpty()) {
                        if (sharedHelper.getString(mainActivity,
                                utils.ISBLOCKED
                            ) == "1") {
                            isBlockedpopup = true
                        }
                    }
                }
            }
        }
    }

}

/**
 * Fetches the remote app configuration asynchronously and stores it through sharedHelper, and its
 * callback then chains getAdsManager and updateDevice; the function itself returns at once, and
 * nothing is written if the request fails.
 */
fun check_API_INFO(mainActivity: MainActivity){

    // ViewModelProvider(mainActivity) returns the activity-scoped instance, so repeated calls
    // reuse the same view model.
    val mapiviewmodel = ViewModelProvider(mainActivity).get(audiobible_viewmodel::class.java)
    val call = mapiviewmodel.audiobible_viewmodel(
        "", "", "com.velrovan.tsongabiblegoodnews", "0"
    )
    call.enqueue(object : retrofit2.Callback<audiobible> {
        override fun onResponse(
            call: Call<audiobible>,
            response: Response<audiobible?>,
        ) {
            // Started first, for any HTTP response including an error status, so the ads request
            // depends only on this call reaching the server; a network failure in onFailure never
            // starts it.
            getAdsManager(mainActivity)
            // An error status stops here, so neither the settings nor updateDevice run for it.
            if (!response.isSuccessful) {
                return
            }
            if (response != null) {
                // Settings are stored only when result is "1"; any other result skips storing but
                // still reaches updateDevice. A successful response with no body throws at
                // body()!!.
                if (response.body()!!.result.equals("1")) {
                    sharedHelper.putString(
                        mainActivity,
                        "imagecatid",
                        response.body()!!.data.image_app_id
                    )
                    sharedHelper.putString(
                        mainActivity,
                        "textcatid",
                        response.body()!!.data.quote_app_id
                    )
                    sharedHelper.putString(
                        mainActivity,
                        "videocatid",
                        response.body()!!.data.video_app_id
                    )
                    sharedHelper.putString(
                        mainActivity,
                        "wallcatid",
                        response.body()!!.data.wallpaper_cat_id
                    )
                    sharedHelper.putString(
                        mainActivity,
                        "verseditid",
                        response.body()!!.data.verse_editor_app_id
                    )
                    sharedHelper.putInt(
                        mainActivity,
                        "readingplanisenable",
                        response.body()!!.data.is_reading_plan_enabled
                    )
                    sharedHelper.putInt(
                        mainActivity,
                        "commentrybibleAPPId",
                        response.body()!!.data.commentry_appid
                    )
                    sharedHelper.putInt(
                        mainActivity,
                        "commentrybibleisenable",
                        response.body()!!.data.is_commentry_enabled
                    )
                    sharedHelper.putString(
                        mainActivity,
                        "LanguageCode",
                        response.body()!!.data.language_code
                    )
                    sharedHelper.putLong(
                        mainActivity,
                        "GLOBAL_APP_VERSION_ID",
                        response.body()!!.data.global_app_version_id
                    )

                    // bible_audio_info and alternative_app_data are nested objects; each field is
                    // copied to its own key rather than storing the objects whole.
                    val audio_bible_info = response.body()!!.data.bible_audio_info
                    val alldatavalue: Data = response.body()!!.data
                    val bibleAppList: List<BibleApp> = response.body()!!.bibleAppList


                    sharedHelper.putString(
                        mainActivity,
                        audio_bible_baseurl,
                        audio_bible_info.audio_basepath
                    )

                    sharedHelper.putString(
                        mainActivity,
                        audio_bible_basepath_type,
                        audio_bible_info.audio_basepath_type
                    )

                    sharedHelper.putString(
                        mainActivity,
                        audiobibleisenable,
                        audio_bible_info.is_show_mp3_audio
                    )

                    sharedHelper.putString(mainActivity, PUSH_APP_ID, alldatavalue.push_appid)



                    sharedHelper.putString(
                        mainActivity,
                        texttospeechisenable,
                        audio_bible_info.is_text_to_speech_available_android
                    )
                    sharedHelper.putString(
                        mainActivity,
                        texttospeechlanguagecode,
                        audio_bible_info.text_to_speech_language_code_android
                    )

                    sharedHelper.putString(
                        mainActivity,
                        nativeadrow,
                        alldatavalue.show_native_ads_row
                    )
                    // These fields and is_blocked below are the inputs OpenBlockPopup reads back;
                    // they are only overwritten by a response whose result is "1".
                    val alternative_app_data = alldatavalue.alternative_app_data
                    sharedHelper.putString(
                        mainActivity,
                        IS_BLOCKAPP_APPLINK,
                        alternative_app_data.app_link
                    )
                    sharedHelper.putString(
                        mainActivity,
                        IS_BLOCKAPP_APP_LOGO,
                        alternative_app_data.app_logo
                    )
                    sharedHelper.putString(
                        mainActivity,
                        IS_BLOCKAPP_APPNAME,
                        alternative_app_data.app_name
                    )
                    sharedHelper.putString(
                        mainActivity,
                        IS_BLOCKAPP_CANCEL_BUTTON,
                        alternative_app_data.cancel_button
                    )
                    sharedHelper.putString(
                        mainActivity,
                        IS_BLOCKAPP_SHORT_DESCRIPTION,
                        alternative_app_data.short_description
                    )
                    sharedHelper.putString(
                        mainActivity,
                        ISBLOCKED,
                        alldatavalue.is_blocked
                    )
                    sharedHelper.putString(
                        mainActivity,
                        POPUP_IMAGE_APPID,
                        alldatavalue.popup_image_app_id
                    )
                    sharedHelper.putString(
                        mainActivity,
                        SOUND_APPID,
                        alldatavalue.sound_app_id
                    )
                    // MUSIC_APP_ID and MUSIC_IS_ENABLE are the two settings AAnimationScreen
                    // checks before opening the music player for a deep link.
                    sharedHelper.putString(
                        mainActivity,
                        MUSIC_APP_ID,
                        alldatavalue.music_app_id
                    )
                    sharedHelper.putInt(
                        mainActivity,
                        MUSIC_IS_ENABLE,
                        alldatavalue.is_music_enabled
                    )

                    // The cast requires the parsed list to be an ArrayList, otherwise it throws
                    // ClassCastException; the boolean written next marks that the list has been
                    // stored.
                    sharedHelper.setList_bibleAllList(bibleAppList as ArrayList<BibleApp>, mainActivity, "BIBLEALL_DBLIST")
                    sharedHelper.putBoolean(mainActivity, "BIBLEALL_DBLIST_IS_DATA_ADDED", true)
                }
            }

            // Reached for every 2xx response whatever its result, so the token upload is attempted
            // even when the settings were not stored.
            updateDevice(mainActivity)

        }


        // Network failures are ignored: no retry, no ads fetch and no token upload come from this
        // call.
        override fun onFailure(call: Call<audiobible>, t: Throwable) {

        }

    })
}

/**
 * Fetches ad unit ids and stores the fields of the first returned entry through sharedHelper,
 * under utils keys and a few literal keys.
 */
fun getAdsManager(mainActivity: MainActivity) {
    val mapiviewmodel = ViewModelProvider(mainActivity).get(audiobible_viewmodel::class.java)
    val callads = mapiviewmodel.getAds("com.velrovan.tsongabiblegoodnews", "1")

    callads.enqueue(object : retrofit2.Callback<adsManager> {
        override fun onResponse(
            call: Call<adsManager>,
            response: Response<adsManager?>,
        ) {
            if (!response.isSuccessful) {
                return
            }
            if (response != null) {
                // Only the first element of data is used; a null data throws at !!, and an empty
                // list throws IndexOutOfBoundsException.
                if (response.body()!!.result.equals("1")){
                    val adsdata = response.body()!!.data
                    println("adsvalue response $adsdata")
                    val AdsType =  adsdata!![0].ad_app_type
                    val RewardedAdid =  adsdata!![0].ad_rewards_id
                    val BannerAdid =  adsdata!![0].ad_banner_id
                    val InterstitialAdid =  adsdata!![0].ad_interstitial_id
                    val OpenAdid =  adsdata!![0].app_open_id
                    val multiple_medium_rectangle_id =  adsdata!![0].multiple_medium_rectangle_id
                    val ad_meadium_rectangle_id =  adsdata!![0].ad_meadium_rectangle_id
                    val MultipayBannerAdid =  adsdata!![0].multiple_banner_id
                    val MultipayInterstitialAdid =  adsdata!![0].multiple_interstitial_id
                    val MultiplenativeadvancedAdid =  adsdata!![0].multiple_native_advanced_id
                    val NativeAdid =  adsdata!![0].ad_native_advanced_id
                    val is_show_ads_biblereadingscreen =  adsdata!![0].is_show_ads_biblereadingscreen
                    val biblereadingscreen_ads_verse_interval =  adsdata!![0].biblereadingscreen_ads_verse_interval
                        sharedHelper.putString(mainActivity, utils.adsType, AdsType)
                        sharedHelper.putString(mainActivity, utils.RewardedAdid, RewardedAdid)
                        sharedHelper.putString(mainActivity, utils.bannerAdid, BannerAdid)
                        sharedHelper.putString(mainActivity, utils.InterstitialAdid, InterstitialAdid)
                        sharedHelper.putString(mainActivity, utils.OpenAdid, OpenAdid)
                        // These literal keys, including the trailing "a" on the last two, must be
                        // spelled exactly the same wherever they are read back.
                        sharedHelper.putString(mainActivity, "multiple_medium_rectangle_id", multiple_medium_rectangle_id)
                        sharedHelper.putString(mainActivity, "ad_meadium_rectangle_id", ad_meadium_rectangle_id)
                        sharedHelper.putString(mainActivity, mutipleBannerId, MultipayBannerAdid)
                        sharedHelper.putString(mainActivity, MutipleInterstitialAdid, MultipayInterstitialAdid)
                        sharedHelper.putString(mainActivity, Mutiplenativeadid, MultiplenativeadvancedAdid)
                        sharedHelper.putString(mainActivity, nativeadid, NativeAdid)
                        sharedHelper.putString(mainActivity, "is_show_ads_biblereadingscreena", is_show_ads_biblereadingscreen)
                        sharedHelper.putString(mainActivity, "biblereadingscreen_ads_verse_intervala", biblereadingscreen_ads_verse_interval)


                }
            }
        }

        override fun onFailure(call: Call<adsManager>, t: Throwable) {
            // Retries by calling itself straight away, with no delay or attempt limit, so the
            // request repeats for as long as the network call keeps failing; error statuses go to
            // onResponse and are not retried.
            getAdsManager(mainActivity)

        }

    })
}

/**
 * Asks Firebase Messaging for the registration token only when checkForInternet reports a
 * connection, then continues in CurrentDate once the token arrives; offline, nothing is requested
 * and nothing here retries it.
 */
fun updateDevice(mainActivity: MainActivity) {
    // The outer try covers only starting the request; the listener runs later, so its own errors
    // are caught by the inner try.
    try {
        if (checkForInternet(mainActivity)) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure the error is logged and deviceToken keeps its previous value.
                        Log.w(
                            "TAG",
                            "Fetching FCM registration token failed",
                            task.exception
                        )
                        return@OnCompleteListener
                    }
                    try {
                        // Get new FCM registration token
                        val token = task.result

                        // The token must be stored in deviceToken before CurrentDate runs, because
                        // CurrentDate and update_device_tokenn read it from there rather than from
                        // a parameter.
                        deviceToken = token
                        Log.w("TAG", "Fetching FCM registration token $deviceToken")
                        CurrentDate(mainActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Limits token uploads: the first happens as soon as there is a token and a connection; later ones
 * only when at least two days have passed since the stored date and the token differs from the
 * last one saved.
 */
fun CurrentDate(mainActivity: MainActivity) {
    val TodayDate = utils.CurrentDate()
    // An empty deviceToken means no token yet, so nothing is sent or stored.
    if (deviceToken.isNotEmpty()) {
        if (sharedHelper.getString(
                mainActivity,
                "time_push_server"
            ).isNullOrEmpty()
        ) {
            // The date is stored only after an upload is attempted, so an offline first run leaves
            // time_push_server empty and the first-upload branch is tried again next time.
            if (checkForInternet(mainActivity)) {
                update_device_tokenn(mainActivity)
                sharedHelper.putString(mainActivity, "time_push_server", TodayDate)
            }
        } else {
            // Whole days from the stored date to today, both parsed as dd-MM-yyyy. Example: a
            // stored date 3 days before today gives 3, so the token check runs; 1 day gives 1 and
            // nothing is sent.
            val countOfDays =
                utils.getCountOfDays(
                    sharedHelper.getString(
                        mainActivity,
                        "time_push_server"
                    ), TodayDate, "dd-MM-yyyy"
                )
                    .toInt()
            // time_push_server is written only in the first-upload branch, so the two-day test is
            // measured from that first date and, once met, stays met on later runs; the token
            // comparison then decides alone whether to send.
            if (countOfDays >= 2) {
                // The first-upload branch does not write old_device_token, so the first later
                // check compares against whatever that key held before.
                if (!sharedHelper.getString(
                        mainActivity,
                        "old_device_token"
                    )
                        .equals(deviceToken)
                ) {
                    if (checkForInternet(mainActivity)) {
                        // The token is recorded before the request is sent and whatever its
                        // outcome, so a failed upload is not repeated until the token changes.
                        sharedHelper.putString(mainActivity, "old_device_token", deviceToken)
                        update_device_tokenn(mainActivity)
                    }
                }
            }
        }
    }
}
/**
 * Posts the device token to the push server through Api.audioinstance().sendPosts, and returns
 * without sending when PUSH_APP_ID or deviceToken is empty.
 */
fun update_device_tokenn(mainActivity: MainActivity) {
    if (sharedHelper.getString(mainActivity, utils.PUSH_APP_ID)
            .isNullOrEmpty()
    ) {
    } else {
        if (deviceToken
                .isEmpty()
        ) {
        } else {
            // PUSH_APP_ID must be integer text or toInt() throws, and GetCountryCodeValue must
            // return non-null; the country code is upper-cased with Locale.ROOT so the result does
            // not depend on the device locale.
            val datas = Api.audioinstance()
                .sendPosts(
                    sharedHelper.getString(mainActivity, utils.PUSH_APP_ID)!!
                        .toInt(),
                    1, utils.GetDevice_UDID(mainActivity), deviceToken,
                    deviceToken, "android", utils.printDebugmode(),
                    mainActivity.getResources().getString(R.string.app_name),
                    "1", "",
                    "", "1.0", "en",
                    utils.GetCountryCodeValue(mainActivity)!!
                        .uppercase(Locale.ROOT)
                )
            if (datas != null) {
                datas.enqueue(object : Callback<updateDeviceToken?> {
                    override fun onResponse(
                        call: Call<updateDeviceToken?>,
                        response: Response<updateDeviceToken?>,
                    ) {
                        // The response is not inspected: success and error statuses are treated
                        // alike, and onFailure is empty, so no retry happens here.
                        if (response.isSuccessful) {
                        } else {
                        }
                    }

                    override fun onFailure(call: Call<updateDeviceToken?>, t: Throwable) {}
                })
            }
        }
    }
}
