/*
 * Builds the home menu screen in Jetpack Compose: a header that shows either a pager of cached
 * banners or, when none qualify, the verse of the day over a background that rotates daily, with a
 * grid of menu tiles layered below it. File-level mutable state (the two sheet transition states,
 * baseUrl, demourl, the banner id list and the request guard) is shared by menuscreenHome and the
 * helpers it calls. On each composition menuscreenHome calls HomeBannerAPI, which skips the
 * network request while a stored flag says one succeeded on the same day, and otherwise upserts
 * the returned banners into local storage through the view model. The composable then reads that
 * storage, filtered by preference values the response callback saved. Sheets open and close
 * through CustomeBottomSheet, dialogs follow remembered booleans, and the back handler closes open
 * sheets before asking to exit.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Color as AndroidColor
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.SettingEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.databases.bibleDatabase
import com.velrovan.tsongabiblegoodnews.model.homebanner
import com.velrovan.tsongabiblegoodnews.model.homebannerData
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.home_banner_festival_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.BANNERAPPLANG
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.CurrentDate
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.bannerimagearrary
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.cardsize250
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.dark
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.exoPlayer
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.getCountOfDays
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.imagesize320
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.playerView
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.size15
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.size25
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

var bannerimageurl = ""
var bannerfestivalName = ""
var bannerfefivaldate = ""
/**
 * URL that videoplayer hands to the shared ExoPlayer; it has to be set before videoplayer is
 * called.
 */
var demourl = ""
/**
 * Body of the most recent successful banner response, replaced on every successful response in
 * HomeBannerAPI.
 */
var homebannerDatas: homebanner? = null
/**
 * Banner ids from the latest response, cleared and refilled in HomeBannerAPI and saved to
 * preferences under "bannerArray", which the header filter in menuscreenHome checks.
 */
var banneridArray = ArrayList<String>()
/**
 * In-process guard set before the banner request is sent, so recompositions while it is in flight
 * do not send another; it is cleared only when the stored request date is at least a day old.
 */
var oneTimeCall = false

/**
 * Visibility of the books sheet, starting hidden; code sets targetState and CustomeBottomSheet
 * animates toward it, while the back handler and chapter dialog read currentState.
 */
var bookListPopup_MenuScreenHome = MutableTransitionState(false).apply {
    targetState = false
}
/**
 * Visibility of the sheet that shows baseUrl in a WebView; it starts hidden and is closed by its
 * close icon or the back handler.
 */
var BannerSheetPopup = MutableTransitionState(false).apply { targetState = false }
/**
 * Page loaded by the banner sheet's WebView when videoplay holds "weburl".
 */
var baseUrl = ""

/**
 * Renders the home screen for mainActivity. videoplay is a shared string mode: "videoclick" opens
 * the video dialog and "weburl" makes the banner sheet build a WebView. mainActivity serves as the
 * ViewModelStoreOwner, so BibleViewModel, mark_viewModel and the banner view model are
 * activity-scoped and the same instances are returned on every recomposition.
 */
@Composable
@OptIn(
    ExperimentalPagerApi::class
)
fun menuscreenHome(navController: NavController, mainActivity: MainActivity,videoplay: MutableState<String>) {
    val dialogexit = remember { mutableStateOf(false) }
    val closeapp = remember { mutableStateOf(false) }
    val popupfestival = remember { mutableStateOf(false) }

    // Overwrites the shared loadinDialog state with one remembered here, so it starts as false
    // whenever this composable enters composition.
    loadinDialog = remember { mutableStateOf(false) }

    /*call home banner api here*/
    val banner_activity = mainActivity
    val homebannerViewModel: home_banner_festival_viewmodel = ViewModelProvider(banner_activity).get(home_banner_festival_viewmodel::class.java)
    // Called directly in the composition body, so it runs on every recomposition; HomeBannerAPI's
    // own guards keep that from sending a request each time. dialogexit is set to true once a
    // response's last banner has been stored.
    HomeBannerAPI(mainActivity, dialogexit, homebannerViewModel)



    //load dark mode from local
    val darkmode = remember {
        // Read once when this state is first remembered; the grid content receives darkmode and
        // can change it while the screen is shown.
        mutableStateOf(sharedHelper.getBoolean(mainActivity, dark))
    }
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    val vm = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    val marker = ViewModelProvider(mainActivity).get(mark_viewModel::class.java)

    //get all book from room database
    val readName: List<Book> = vm.readAllData()
        .observeAsState(
            listOf()
        ).value
    // Scope tied to this composable, used by click and back callbacks to change sheet and dialog
    // state.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // pagerState is handed to the grid and the books sheet; bannerPagerState belongs only to the
    // header banner pager.
    val pagerState = rememberPagerState()
    val bannerPagerState = rememberPagerState(initialPage = 0)

    // While true the chapter dialog further down is shown; it is passed to the books sheet
    // content.
    val counter = remember {
        mutableStateOf(false)
    }

    val context = mainActivity

    //load theme code from local
    val setTheme = if (darkmode.value) AndroidColor.parseColor("#000000") else {
        if (sharedHelper.getString(context, theme).isNullOrEmpty()) {
            AndroidColor.parseColor("#3e54af")
        } else {
            AndroidColor.parseColor(sharedHelper.getString(context, theme))
        }
    }
    // Set on every recomposition, so the status bar follows dark mode and theme changes made while
    // this screen is showing.
    mainActivity.window.statusBarColor = (setTheme)

    //Rate us alert dialog enable
    val rateus = remember {
        mutableStateOf(false)
    }
    val subscr = remember {
        mutableStateOf(false)
    }
    // Tiles shared by both app types, appended after the type-specific tiles in the order written;
    // the numeric first argument tells the entries apart.
    val entitys5 = listOf(
        SettingEntity(
            8,
            image = painterResource(R.drawable.ic_search_1),
            Title = stringResource(R.string.label_search)
        ),
        SettingEntity(
            9,
            image = painterResource(R.drawable.ic_verse_of_the_day),
            Title = stringResource(R.string.label_dailyverse)
        ),
        SettingEntity(
            10,
            image = painterResource(R.drawable.ic_my_library),
            Title = stringResource(R.string.label_mylibrary)
        ),
        SettingEntity(
            11,
            image = painterResource(R.drawable.ic_calender),
            Title = stringResource(R.string.festival_cal)
        ),
        SettingEntity(
            12,
            image = painterResource(R.drawable.ic_feedback),
            Title = mainActivity.resources.getString(R.string.feedback)
        ),
        SettingEntity(
            13,
            image = painterResource(R.drawable.ic_rate_us),
            Title = mainActivity.resources.getString(R.string.label_rate_us)
        ),
        SettingEntity(
            14,
            image = painterResource(R.drawable.about_us),
            Title = mainActivity.resources.getString(R.string.about_us_title)
        ),

        SettingEntity(
            15,
            image = painterResource(R.drawable.ic_more_1),
            Title = mainActivity.resources.getString(R.string.moreapp)
        ),

        )

    // Rebuilt from empty on every recomposition, so the preference checks below are read again
    // each time the screen recomposes.
    var entitys1: ArrayList<SettingEntity> = arrayListOf()
    // APPTYPE 1 builds the Bible menu; any other value builds the alternative menu that leads with
    // a hard-coded "Quran Books" tile.
    if (APPTYPE == 1) {
        val oldTestament = SettingEntity(
            1,
            image = painterResource(R.drawable.oldtestaments),
            Title = mainActivity.getString(R.string.label_oldtestment)
        )
        val newTestament = SettingEntity(
            2,
            image = painterResource(R.drawable.newtestament),
            Title = mainActivity.getString(R.string.label_newtestment)
        )
        // Titled label_bible until the preference THEMESIXHOMESCREENBOOKSHOWPOPUPONETIMESHOW is
        // true, then label_continue_reading.
        val continueReading = SettingEntity(
            4,
            image = painterResource(R.drawable.continue_read),
            Title = stringResource(
                if (!sharedHelper.getBoolean(context, "THEMESIXHOMESCREENBOOKSHOWPOPUPONETIMESHOW"))
                    R.string.label_bible
                else
                    R.string.label_continue_reading
            )
        )
        val quotes = SettingEntity(
            5,
            image = painterResource(R.drawable.ic_quotes),
            Title = mainActivity.getString(R.string.label_Quotes)
        )
        val videos = SettingEntity(
            6,
            image = painterResource(R.drawable.ic_videos),
            Title = mainActivity.getString(R.string.label_Videos)
        )
        val wallpapers = SettingEntity(
            7,
            image = painterResource(R.drawable.ic_wallpapers),
            Title = stringResource(R.string.label_wallpapers)
        )
        val miraclePrayers = SettingEntity(
            17,
            image = painterResource(R.drawable.ic_miracle_prayers),
            Title = stringResource(R.string.label_miracle_prayers_menu)
        )
        val readingPlan = SettingEntity(
            18,
            image = painterResource(R.drawable.reading_plan),
            Title = stringResource(R.string.reading_plan_menu)
        )
        val subscription = SettingEntity(
            16,
            image = painterResource(R.drawable.dollar),
            Title = stringResource(R.string.subscription)
        )
        if (!entitys1.contains(oldTestament)) {
            entitys1.add(oldTestament)
        }
        if (!entitys1.contains(newTestament)) {
            entitys1.add(newTestament)
        }
        if (!entitys1.contains(continueReading)) {
            entitys1.add(continueReading)
        }
        // Quotes appear when either an image or a text category id is stored: both empty leaves
        // the tile out, and a non-empty imagecatid adds it without looking at textcatid.
        if (sharedHelper.getString(context, "imagecatid").isNullOrEmpty())
        {
            if (!sharedHelper.getString(context, "textcatid").isNullOrEmpty()) {
                entitys1.add(quotes)
            }
        } else {
            entitys1.add(quotes)
        }
        // Videos and wallpapers each need their own stored category id to be non-empty.
        if (!sharedHelper.getString(context, "videocatid").isNullOrEmpty()) {
            entitys1.add(videos)
        }
        if (!sharedHelper.getString(context, "wallcatid").isNullOrEmpty()) {
            entitys1.add(wallpapers)
        }
        if (!entitys1.contains(miraclePrayers)) {
            entitys1.add(miraclePrayers)
        }
        // Reading plan is added only when the stored int readingplanisenable is exactly 1.
        if (!entitys1.contains(readingPlan) && sharedHelper.getInt(context, "readingplanisenable") == 1) {
            entitys1.add(readingPlan)
        }
        // With every optional tile present the order is Old Testament, New Testament, continue
        // reading, quotes, videos, wallpapers, miracle prayers, reading plan, the eight shared
        // tiles, then subscription: 17 entries with subscription last.
        entitys1.addAll(entitys5)
        if (!entitys1.contains(subscription)) {
            entitys1.add(subscription)
        }

    } else {
        val quranBooks = SettingEntity(
            3,
            image = painterResource(R.drawable.continue_read),
            Title = "Quran Books"
        )
        val continueReading = SettingEntity(
            4,
            image = painterResource(R.drawable.continue_read),
            Title = stringResource(R.string.label_continue_reading)
        )
        val quotes = SettingEntity(
            5,
            image = painterResource(R.drawable.ic_quotes),
            Title = mainActivity.getString(R.string.label_Quotes)
        )
        val videos = SettingEntity(
            6,
            image = painterResource(R.drawable.ic_videos),
            Title = mainActivity.getString(R.string.label_Videos)
        )
        val wallpapers = SettingEntity(
            7,
            image = painterResource(R.drawable.ic_wallpapers),
            Title = stringResource(R.string.label_wallpapers)
        )
        if (!entitys1.contains(quranBooks)) {
            // Inserting at 0 and then 1 into the empty list puts Quran Books first and continue
            // reading second, ahead of everything appended after.
            entitys1.add(0, quranBooks)
        }
        if (!entitys1.contains(continueReading)) {
            entitys1.add(1, continueReading)
        }
        if (sharedHelper.getString(context, "imagecatid").isNullOrEmpty()) {
            if (!sharedHelper.getString(context, "textcatid").isNullOrEmpty()) {
                entitys1.add(quotes)
            }
        } else {
            entitys1.add(quotes)
        }
        if (!sharedHelper.getString(context, "videocatid").isNullOrEmpty()) {
            entitys1.add(videos)
        }
        if (!sharedHelper.getString(context, "wallcatid").isNullOrEmpty()) {
            entitys1.add(wallpapers)
        }

        entitys1.addAll(entitys5)

    }

    // Drives onboardingLoader at the end of this function; the grid, the books sheet and the
    // chapter dialog also receive it.
    val menuscreen_to_home_loader = remember { mutableStateOf(false) }

    // the last item (subscription) is hidden when subscriptions are disabled
    val itemCount =
        if (stringResource(R.string.label_Subscription_enable) == "false") {
            entitys1.size - 1
        } else
            entitys1.size

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (darkmode.value) {
                    Color(AndroidColor.parseColor("#454545"))
                } else Color.White
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    (Color(
                        if (darkmode.value) {
                            AndroidColor.parseColor("#454545")
                        } else AndroidColor.parseColor("#F9F9F9")
                    ))
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Header card sized to its content: the verse-of-the-day box or the banner pager,
            // chosen by whether any cached banner qualifies.
            Card(
                modifier = Modifier
                    .wrapContentSize(),
                shape = RoundedCornerShape(0.dp),
                backgroundColor = Color(
                    if (darkmode.value) {
                        AndroidColor.parseColor("#454545")
                    } else AndroidColor.parseColor("#FFFFFF")
                ),
                elevation = 10.dp
            ) {
                val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
                // Reads every cached banner for the two fixed arguments; the loop below picks
                // which of them reach the pager.
                val allBanners = homebannerViewModel.displayAllBaners("3", "4")
                val bannerList = ArrayList<homebannerData?>()
                // Only banners with is_active "0" qualify. Until a response has stored "Banner" in
                // preferences every such banner is considered; after that a banner's id must also
                // be in the saved "bannerArray". Flag value "2" copies the row as it is, flag
                // value "1" takes the row displaySingleBaner returns for the current time.
                for (i in 0 until allBanners.size) {
                    val banner = allBanners[i]
                    if (sharedHelper.getString(mainActivity, "Banner")!!.isEmpty()) {
                        if (banner.is_active == "0" && banner.banner_date_is_available == "2") {
                            bannerList.add(
                                homebannerData(
                                    banner.id,
                                    banner.banner_date_is_available,
                                    banner.banner_end_date,
                                    banner.banner_id,
                                    banner.banner_image_url,
                                    banner.banner_name,
                                    banner.banner_start_date,
                                    banner.banner_type,
                                    banner.banner_type_name,
                                    banner.book_number,
                                    banner.chapter_number,
                                    banner.feature_name,
                                    banner.festivel_date,
                                    banner.festivel_name,
                                    banner.festivel_web_url,
                                    banner.is_active,
                                    banner.promotion_name,
                                    banner.promotion_web_url,
                                    banner.subscription_type,
                                    banner.verse_number,
                                    banner.video_type,
                                    banner.video_url,
                                )
                            )
                        } else if (banner.is_active == "0" && banner.banner_date_is_available == "1") {
                            // displaySingleBaner is queried with the current time in milliseconds,
                            // so whether a dated banner appears depends on the moment of
                            // composition.
                            bannerList.add(
                                homebannerViewModel.displaySingleBaner(
                                    Calendar.getInstance().timeInMillis,
                                    "3",
                                    "4",
                                    banner.banner_id
                                )
                            )
                        }
                    } else if (banner.is_active == "0" && banner.banner_date_is_available == "2"
                        && sharedHelper.getList(mainActivity, "bannerArray").contains(banner.banner_id)
                    ) {
                        bannerList.add(
                            homebannerData(
                                banner.id,
                                banner.banner_date_is_available,
                                banner.banner_end_date,
                                banner.banner_id,
                                banner.banner_image_url,
                                banner.banner_name,
                                banner.banner_start_date,
                                banner.banner_type,
                                banner.banner_type_name,
                                banner.book_number,
                                banner.chapter_number,
                                banner.feature_name,
                                banner.festivel_date,
                                banner.festivel_name,
                                banner.festivel_web_url,
                                banner.is_active,
                                banner.promotion_name,
                                banner.promotion_web_url,
                                banner.subscription_type,
                                banner.verse_number,
                                banner.video_type,
                                banner.video_url,
                            )
                        )
                    } else if (banner.is_active == "0" && banner.banner_date_is_available == "1"
                        && sharedHelper.getList(mainActivity, "bannerArray").contains(banner.banner_id)
                    ) {
                        val singleBanner = homebannerViewModel.displaySingleBaner(
                            Calendar.getInstance().timeInMillis,
                            "3",
                            "4",
                            banner.banner_id
                        )
                        // A dated banner that displaySingleBaner does not return for the current
                        // time is left out of the pager.
                        if (singleBanner != null) {
                            bannerList.add(singleBanner)
                        }
                    }
                }
                if (bannerList.isEmpty()) {
                    // no active banners: show the verse of the day instead
                    val database = bibleDatabase.getInstance(mainActivity)
                    val verseDatabase = bibleDatabase.getInstance(mainActivity)
                    val verseNumber =
                        if (!verseDatabase.verseofthedaydao().versenum(verseDatabase.verseofthedaydao().displayMaxTImeStam()).isNullOrEmpty())
                            verseDatabase.verseofthedaydao().versenum(verseDatabase.verseofthedaydao().displayMaxTImeStam())
                        else "0"
                    verseDatabase.verseofthedaydao().booknum(verseDatabase.verseofthedaydao().displayMaxTImeStam())
                    val bookNumber = verseDatabase.verseofthedaydao().booknum(verseDatabase.verseofthedaydao().displayMaxTImeStam())
                    verseDatabase.verseofthedaydao().chapternum(verseDatabase.verseofthedaydao().displayMaxTImeStam())
                    val chapterNumber = verseDatabase.verseofthedaydao().chapternum(verseDatabase.verseofthedaydao().displayMaxTImeStam())
                    verseDatabase.verseDao().getVerse(bookNumber, chapterNumber, verseNumber.toInt())
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imagesize320.dp)
                            .clickable { }
                    ) {
                        // the background image rotates once per day
                        var bannerBackground = R.drawable.bannerbgone
                        // A zero stored timestamp means the rotation has never run: store now and
                        // start at index 0 with the first background.
                        if (sharedHelper.getLong(context, "onetimeapicallbannertimestramp") == 0L) {
                            sharedHelper.putLong(
                                context,
                                "onetimeapicallbannertimestramp",
                                Calendar.getInstance().timeInMillis
                            )
                            bannerBackground = R.drawable.bannerbgone
                            sharedHelper.putInt(context, "bannerimageonetimeshow", 0)
                        } else {
                            // Later runs compare the stored timestamp's day with today as
                            // dd-MM-yyyy strings, so only the calendar day counts, not elapsed
                            // hours.
                            val currentDate = CurrentDate()
                            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                            val lastDate =
                                sdf.format(sharedHelper.getLong(context, "onetimeapicallbannertimestramp"))
                            // New day: stamp now and advance the stored index by one. Example:
                            // stored 2 gives ft 3, and image 3 is shown and 3 is stored; when ft
                            // reaches size - 1 the rotation goes back to index 0 and 0 is stored.
                            if (getCountOfDays(lastDate, currentDate, "dd-MM-yyyy") >= 1) {
                                sharedHelper.putLong(
                                    context,
                                    "onetimeapicallbannertimestramp",
                                    Calendar.getInstance().timeInMillis
                                )
                                val ft = sharedHelper.getInt(context, "bannerimageonetimeshow") + 1
                                if (ft != bannerimagearrary.size - 1) {
                                    bannerBackground = bannerimagearrary[ft]
                                    sharedHelper.putInt(context, "bannerimageonetimeshow", ft)
                                } else {
                                    bannerBackground = bannerimagearrary[0]
                                    sharedHelper.putInt(context, "bannerimageonetimeshow", 0)
                                }
                            } else {
                                // Same day: the image is one past the stored index and the
                                // increment is not saved, so every recomposition that day picks
                                // the same image; the reset to 0 is still saved when ft reaches
                                // size - 1.
                                val ft = sharedHelper.getInt(context, "bannerimageonetimeshow") + 1
                                if (ft != bannerimagearrary.size - 1) {
                                    bannerBackground = bannerimagearrary[ft]
                                } else {
                                    bannerBackground = bannerimagearrary[0]
                                    sharedHelper.putInt(context, "bannerimageonetimeshow", 0)
                                }
                            }
                        }
                        // Today and every stored timestamp go through this same MM/dd/yyyy
                        // formatter, so a record matches when it falls on today's date at any time
                        // of day.
                        val dayFormat = SimpleDateFormat("MM/dd/yyyy")
                        val today = dayFormat.format(Calendar.getInstance().timeInMillis)
                        dayFormat.parse(dayFormat.format(Calendar.getInstance().timeInMillis))
                        // First verse-of-the-day record stamped with today's date; null when none
                        // matches, which leads to index 0 for book, chapter and verse below.
                        val display = verseDatabase.verseofthedaydao().getAlldata()
                            .firstOrNull { dayFormat.format(it.timestamp) == today }
                        // Stored values are 1-based and become 0-based indexes for the DAO calls.
                        // Example: book_Id 43, chapter 3 and verse "16" give indexes 42, 2 and 15,
                        // and the label below adds 1 back to show 3:16. A non-empty verse string
                        // has to be numeric for toInt.
                        val verseIndex = if (display?.verse.isNullOrEmpty()) {
                            0
                        } else {
                            display!!.verse.toInt() - 1
                        }
                        val chapterIndex = if (display?.chapter == null) {
                            0
                        } else {
                            display.chapter - 1
                        }
                        val bookIndex = if (display?.book_Id == null) {
                            0
                        } else {
                            display.book_Id - 1
                        }
                        val displayDate = if (display != null) dayFormat.format(display.timestamp) else ""
                        println("listofvalueverse $today $displayDate $display")
                        // Both lookups take the 0-based indexes computed above.
                        val bookName = database.bookDao().getBookName(bookIndex)
                        val verse = database.verseDao().getVerse(bookIndex, chapterIndex, verseIndex)
                        Image(
                            painter = painterResource(bannerBackground),
                            contentDescription = "homescreen",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        // Full-size scrim layer drawn between the background image and the verse
                        // text.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(ModalBottomSheetDefaults.scrimColor)
                        ) {
                        }
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 10.dp, end = 10.dp, bottom = 80.dp)
                        ) {
                            // When APPTYPE is 2 the chapter number is left out, so the reference
                            // shows the book name, a colon and the verse number.
                            val chapterLabel: Any = if (APPTYPE == 2) "" else chapterIndex + 1
                            AutoResizeText(
                                "$verse  \n- $bookName $chapterLabel:${verseIndex + 1}",
                                FontSizeRange(5.nonScaledSp, 18.nonScaledSp),
                                color = Color.White,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = FontFamily(Font(R.font.regular)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                } else {
                    // One more page than there are banners: with two banners bannerPagerContent is
                    // called for pages 0, 1 and 2 and receives the list to index into.
                    HorizontalPager(
                        count = bannerList.size + 1,
                        state = bannerPagerState
                    ) { page ->
                        bannerPagerContent(page, mainActivity, bannerList, videoplay, popupfestival, coroutineScope)
                    }
                }
            }

            // Drawn after the header inside the same Box, so it is layered above it; its top
            // padding is cardsize250 while the header box is imagesize320 tall, so the two overlap
            // whenever cardsize250 is the smaller value.
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = size15.dp,
                        top = cardsize250.dp,
                        end = size15.dp,
                        bottom = 0.dp
                    ),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = if (darkmode.value) Color.Black else Color.White,
                elevation = 10.dp,
            ){
                // Four columns when TabDevice reports true, three otherwise; itemCount, not
                // entitys1.size, is passed as the count.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (TabDevice(mainActivity)) 4 else 3),
                ) {
                    menuscreenHomeGridContent(
                        itemCount,
                        entitys1,
                        coroutineScope,
                        mainActivity,
                        menuscreen_to_home_loader,
                        navController,
                        rateus,
                        pagerState,
                        modalBottomSheetState,
                        darkmode,
                    )
                }
            }
        }
    }

    // Books sheet, shown and hidden through bookListPopup_MenuScreenHome and filled with readName,
    // which stays the empty default until the Room LiveData first emits.
    CustomeBottomSheet(
        bookListPopup_MenuScreenHome,
        content = {
            Card(
                modifier = Modifier.fillMaxSize(),
                backgroundColor = Color(setTheme)
            ) {
                menuscreenHomeBooksSheetContent(mainActivity, coroutineScope, setTheme, pagerState, readName, vm, darkmode, counter, menuscreen_to_home_loader, navController, marker)
            }
        }
    )

    // Composed every time with the same modal bottom sheet state and coroutine scope the grid
    // receives.
    AfterSbuscrption(navController, mainActivity, modalBottomSheetState, coroutineScope)

    // Shown while videoplay holds "videoclick"; the dismiss callback is empty, so tapping outside
    // keeps it open and it goes away only when videoplay changes.
    if (videoplay.value == "videoclick") {
        AlertDialog(onDismissRequest = {  }, buttons = {
            Card(
                modifier = Modifier.wrapContentSize().background(Color.White),
                shape = RoundedCornerShape(10.dp)
            )
            {
              videoDialogContent(videoplay = videoplay)
            }
        },
            modifier =  Modifier.background(Color.Transparent),
            shape = RoundedCornerShape(10.dp)
        )
    }


    CustomeBottomSheet(
        BannerSheetPopup,
        content = {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {

                // The close icon is drawn rotated by 45 degrees; tapping it sets the banner
                // sheet's targetState to false and its exit animation runs.
                Image(
                    painter = painterResource(R.drawable.closecircle),
                    contentDescription = "Subscription Icon",
                    modifier = Modifier
                        .rotate(45f)
                        .size(size25.dp)
                        .clickable {
                            coroutineScope.launch {
                                BannerSheetPopup.targetState = false
                            }
                        })
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState())
            ) {

                // The WebView exists only in this mode; loadUrl runs in factory, so baseUrl is
                // read when the view is created, and update only reassigns the client.
                if (videoplay.value == "weburl") {
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply { webViewClient = WebViewClient(); loadUrl(baseUrl) }
                        },
                        update = { webView ->
                            webView.webViewClient = WebViewClient()
                        }
                    )
                }
            }
        }
    )

    // Exit confirmation opened by the back handler; the empty dismiss callback keeps it open on
    // outside taps, and menuscreenHomeExitConfirmContent receives closeapp.
    if (closeapp.value) {

        AlertDialog(onDismissRequest = { },

            buttons = {

                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(320.dp)
                        .fillMaxWidth(),
                    backgroundColor = Color.White,

                ) {
                    menuscreenHomeExitConfirmContent(mainActivity, setTheme, closeapp)
                }

            },
            shape = RoundedCornerShape(10.dp)

        )
    }

    // Chapter dialog capped at 470 dp tall; outside taps do nothing, and its button sets counter
    // back to false.
    if (counter.value) {
        AlertDialog(
            onDismissRequest = {

            },
            buttons = {
                Box(
                    modifier = Modifier
                        .heightIn(min = 0.dp, max = 470.dp)
                        .fillMaxWidth(),
                ) {
                    Card(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = Color(AndroidColor.parseColor("#FFFFFF")),

                        ) {

                        menuscreenHomeChapterPopupContent(counter, marker, mainActivity, coroutineScope, menuscreen_to_home_loader, navController)

                    }
                    // The button is shown only while the books sheet's currentState is false,
                    // which also covers a sheet that is still sliding in; while the sheet is open
                    // or closing it is left out.
                    if (!bookListPopup_MenuScreenHome.currentState) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .align(Alignment.BottomCenter)
                                .background(Color.White)
                        ) {
                            Button(
                                onClick = {
                                    coroutineScope.launch {
                                        counter.value = false
                                    }
                                },
                                modifier = Modifier.align(Alignment.Center),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color(AndroidColor.parseColor("#000000"))
                                )
                            ) {
                                menuscreenHomeChapterPopupButtonContent(mainActivity)
                            }
                        }
                    }
                }

            }
        )
    }


    // Shown while rateus is true; the string argument is passed through as written.
    if (rateus.value) {
        rateus_alert(rateus, darkmode, navController, mainActivity, "Manuvel")
    }

    // Festival Cal

    if (popupfestival.value) {
        // Unlike the other dialogs, an outside tap or back press closes this one by setting
        // popupfestival to false; bannerPagerContent receives popupfestival.
        Dialog(onDismissRequest = { popupfestival.value = false }) {
            Box(modifier = Modifier.height(450.dp).width(300.dp)) {
                Card(
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    menuscreenHomeFestivalPopupContent(mainActivity, this@Box, popupfestival)
                }
            }
        }
    }

    //Loading dialog
    onboardingLoader(menuscreen_to_home_loader, mainActivity)


    //on backpress
    BackHandler(enabled = true) {
        // Back closes the books sheet first, then the banner sheet, and only with both hidden
        // exits or navigates. currentState is the settled value, so a sheet still sliding in
        // counts as hidden here.
        if (bookListPopup_MenuScreenHome.currentState) {
            try {
                coroutineScope.launch {
                    bookListPopup_MenuScreenHome.targetState = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (BannerSheetPopup.currentState) {
            coroutineScope.launch {
                BannerSheetPopup.targetState = false
            }
        } else {
            // With the preference onetimeshowhomescreen false, back opens the exit confirmation;
            // with it true, back navigates to the home route with four literal "null " segments.
            if (!sharedHelper.getBoolean(mainActivity, "onetimeshowhomescreen")) {
                closeapp.value = true
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        }
    }
}

/**
 * Prepares the shared player for demourl. The first call builds an ExoPlayer whose media source
 * factory reads http and https through DefaultHttpDataSource with cross-protocol redirects
 * allowed, so an http URL may redirect to https and the reverse, plus a StyledPlayerView bound to
 * it; both are kept in utils fields and reused. Every call replaces the media item with demourl
 * and sets playWhenReady. It creates a View, so it belongs on the main thread.
 */
fun videoplayer(mainActivity: MainActivity) {
    val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        .setAllowCrossProtocolRedirects(true)

    val context = mainActivity
    val defaultDataSourceFactory =
        DefaultDataSource.Factory(context, httpDataSourceFactory)
    // Player and view are built together only while exoPlayer is null, then reused on later calls.
    if (exoPlayer == null) {
        exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(defaultDataSourceFactory))
            .build()

        playerView = StyledPlayerView(context)
        playerView!!.player = exoPlayer
    }

    val mediaItem = MediaItem.fromUri(Uri.parse(demourl))

    exoPlayer!!.setMediaItem(mediaItem)

    exoPlayer!!.playWhenReady = true

    // Next and previous buttons are hidden; the buffering and resize values are passed as plain
    // numeric constants.
    playerView!!.setShowNextButton(false)
    playerView!!.setShowPreviousButton(false)
    playerView!!.setShowBuffering(1)
    playerView!!.setResizeMode(3)
}


/**
 * Refreshes the local banner cache from the network and reports through data: it is set to true
 * after the last banner of a successful response is stored. It is called from composition, so its
 * two guards, oneTimeCall for this process and a stored flag for the current day, decide whether a
 * request goes out at all.
 */
fun HomeBannerAPI(activity: MainActivity, data: MutableState<Boolean>, homebanner: home_banner_festival_viewmodel)
{
    val homedata = activity
    // When an earlier response stored the success flag, it stays only while getCountOfDays between
    // the request date and today is below 1; at 1 or more both the flag and oneTimeCall are
    // cleared so a new request goes out.
    if (sharedHelper.getBoolean(homedata, "onetimeapicallbanner")) {
        val currentDate = CurrentDate()
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val newdate =
            sdf.format(sharedHelper.getLong(homedata, "onetimeapicallbannertimestrampapi"))

        val difference = getCountOfDays(newdate, currentDate, "dd-MM-yyyy")
        if (difference >= 1) {
            oneTimeCall = false
            sharedHelper.putBoolean(
                homedata,
                "onetimeapicallbanner",
                false
            )
        }
    }
    // Both guards must be clear: oneTimeCall blocks repeats within this process, the stored flag
    // blocks repeats after a success on the same day.
    if (!oneTimeCall && !sharedHelper.getBoolean(
            homedata,
            "onetimeapicallbanner"
        )
    ) {
        // Timestamp and oneTimeCall are set before enqueue, so a recomposition during the request
        // sees oneTimeCall and skips; the stored date is the request time, not the response time.
        sharedHelper.putLong(
            homedata,
            "onetimeapicallbannertimestrampapi",
            Calendar.getInstance().timeInMillis
        )
        oneTimeCall = true
        // The package name and BANNERAPPLANG are the request parameters; Retrofit's enqueue
        // delivers the callback asynchronously, on the main thread on Android by default.
        homebanner.gethomebannerApi(
            "com.velrovan.tsongabiblegoodnews",
            BANNERAPPLANG
        ).enqueue(object : Callback<homebanner> {
            override fun onResponse(
                call: Call<homebanner>,
                response: Response<homebanner>
            ) {
                // Unsuccessful HTTP codes fall through and change nothing; on success
                // banneridArray is cleared and homebannerDatas replaced before the result is
                // checked, and a result other than "1" writes nothing else.
                if (response.isSuccessful) {
                    banneridArray.clear()
                    homebannerDatas = response.body()
                    // The success flag is stored before any banner is written, so later calls on
                    // the same day skip the request.
                    if (response.body()!!.result == "1") {
                        sharedHelper.putBoolean(
                            activity,
                            "onetimeapicallbanner",
                            true
                        )
                        // The inclusive range 0..size visits each banner once; an empty list makes
                        // the range empty, so nothing is written and data, "Banner" and
                        // "bannerArray" keep their old values.
                        var size = homebannerDatas!!.data.size -1
                        for (i in 0..size) {

                            banneridArray.add(homebannerDatas!!.data[i].banner_id)

                            val banners =
                                homebannerDatas!!.data[i]
                            // Upsert by banner_id: an existing row is updated in place with the
                            // new fields and its stored id, and a new banner is inserted with id
                            // 0.
                            if (homebanner.checkBannerId(banners.banner_id)) {
                                val homebanners =
                                    homebanner.getSingleBannerId(
                                        banners.banner_id
                                    )
                                homebanner.updatebanner(
                                    homebannerData(
                                        homebanners.id,
                                        banners.banner_date_is_available,
                                        banners.banner_end_date,
                                        banners.banner_id,
                                        banners.banner_image_url,
                                        banners.banner_name,
                                        banners.banner_start_date,
                                        banners.banner_type,
                                        banners.banner_type_name,
                                        banners.book_number,
                                        banners.chapter_number,
                                        banners.feature_name,
                                        banners.festivel_date,
                                        banners.festivel_name,
                                        banners.festivel_web_url,
                                        banners.is_active,
                                        banners.promotion_name,
                                        banners.promotion_web_url,
                                        banners.subscription_type,
                                        banners.verse_number,
                                        banners.video_type,
                                        banners.video_url,
                                    )
                                )
                            } else {
                                homebanner.insertbanner(
                                    homebannerData(
                                        0,
                                        banners.banner_date_is_available,
                                        banners.banner_end_date,
                                        banners.banner_id,
                                        banners.banner_image_url,
                                        banners.banner_name,
                                        banners.banner_start_date,
                                        banners.banner_type,
                                        banners.banner_type_name,
                                        banners.book_number,
                                        banners.chapter_number,
                                        banners.feature_name,
                                        banners.festivel_date,
                                        banners.festivel_name,
                                        banners.festivel_web_url,
                                        banners.is_active,
                                        banners.promotion_name,
                                        banners.promotion_web_url,
                                        banners.subscription_type,
                                        banners.verse_number,
                                        banners.video_type,
                                        banners.video_url,
                                    )
                                )
                            }
                            // Runs once, on the last banner: only then is data set to true,
                            // "Banner" written with "Values", which menuscreenHome tests for
                            // emptiness, and the collected ids saved as "bannerArray".
                            if (i == homebannerDatas!!.data.size - 1) {
                                data.value = true
                                sharedHelper.putString(
                                    activity,
                                    "Banner",
                                    "Values"
                                )
                                sharedHelper.setLists(
                                    banneridArray,
                                    activity,
                                    "bannerArray"
                                )
                            }
                        }
                    }
                }
            }

            // Failures are ignored: oneTimeCall stays true, so this process does not retry, while
            // the stored flag stays false, so the next process start tries again.
            override fun onFailure(call: Call<homebanner>, t: Throwable) {}
        })
    }

}



/**
 * Shows content while bottomSheetCustom's target is true: entering fades in while sliding up from
 * one full content height below, leaving fades out while sliding back down. Code opens or closes
 * it by setting targetState; currentState reaches the new value only when the animation finishes,
 * which is why the back handler and chapter dialog read currentState. Content leaves composition
 * once the exit completes.
 */
@Composable
fun CustomeBottomSheet(
    bottomSheetCustom: MutableTransitionState<Boolean>,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visibleState = bottomSheetCustom,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight }
        ),
        exit = fadeOut() + slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight }
        )
    ) {
        content()
    }

}
