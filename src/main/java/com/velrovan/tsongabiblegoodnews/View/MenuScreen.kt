/*
 * Builds the app's main menu screen in Jetpack Compose. On first use it fills shared lists with
 * books and verses from activity-scoped view models, builds a menu-entry list once and keeps it in
 * a top-level list, then draws a themed top bar over a three-column grid of those entries. A theme
 * colour is picked from dark mode, a saved theme string or the app type, and is used for the
 * status bar, the top bar and the books bottom sheet. Top-level state decides which overlays are
 * composed: menuScreenBooks for the books sheet, and commonpopupvariable for an exit dialog or a
 * chapter dialog. The back key closes the sheet first and only asks to exit once the sheet is
 * closed.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.launch

/**
 * Top-level, so it outlives this composable and later navigations; menuscreen fills it only while
 * it is empty, so the labels read at that moment stay until the list is cleared.
 */
var iconsSetting_menu: ArrayList<SettingEntitys> = ArrayList<SettingEntitys>()

/**
 * Menu screen composable; runs the one-time loads during composition, then lays out the grid and
 * the overlays that the shared state turns on.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@Composable
fun menuscreen(navController: NavController, mainActivity: MainActivity) {

    //Read All Books
    if (readName.isNullOrEmpty()) {
        // Scoped to the activity, so every composition gets the same view model instance. The
        // guard only tests readName, and each time it is empty the same book list is appended to
        // both readName and biblebooks.
        val readallbookmodel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
        val readallbook = readallbookmodel.readAllbylist
        readName.addAll(readallbook)
        biblebooks.addAll(readallbook)
    }

    // Read All Verses
    if (versevalues.isNullOrEmpty()) {
        // Runs synchronously inside composition, but only while versevalues is empty, so later
        // recompositions skip it.
        val readallverseModel =
            ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
        val readallverse = readallverseModel.displayAllverseList()
        versevalues.addAll(readallverse)
    }

    // remember keeps one state object for as long as this screen stays composed, so the top-level
    // loadinDialog points at this screen's flag. It gets a new one when the screen is composed
    // again after leaving.
    loadinDialog = remember { mutableStateOf(false) }
    //Access AfterSubscripyion
    val modalBottomSheetState =
        androidx.compose.material.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)


    // Activity-scoped marker view model, passed to the sheet content and to the chapter popup.
    val marker_Model =
        androidx.lifecycle.ViewModelProvider(mainActivity).get(mark_viewModel::class.java)
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState()

    // Worked cases: in dark mode the colour is black. With no saved theme, APPTYPE 1 with APPTHEME
    // 5 gives #043153, APPTYPE 1 with any other theme gives #3e54af, and any other APPTYPE gives
    // #009000. Otherwise the saved string is parsed.
    val colorcode =
        if (darkmode.value) {
            android.graphics.Color.parseColor("#000000");
        } else {
            if (utils.sharedHelper.getString(mainActivity, utils.theme)
                    .isNullOrEmpty()
            ) {
                when (utils.APPTYPE) {
                    1 -> {
                        if (utils.APPTHEME == 5) {
                            android.graphics.Color.parseColor("#043153")
                        } else {
                            android.graphics.Color.parseColor("#3e54af")
                        }
                    }
                    else -> {
                        android.graphics.Color.parseColor("#009000")
                    }
                }
            } else {
                // Color.parseColor throws IllegalArgumentException if the saved theme string is
                // not a colour format it accepts.
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.theme
                    )
                )
            }
        }

    // Set on every composition, so toggling darkmode, which recomposes this screen, also updates
    // the status bar.
    mainActivity.window.statusBarColor = colorcode

    // Shared with every grid item and read below; the rate dialog is composed while it is true.
    val rate_us = remember { mutableStateOf(false) }

    // Built only while the shared list is empty. Later recompositions and returns to this screen
    // reuse the same entries and order.
    if (iconsSetting_menu.isNullOrEmpty()) {
        // Menu entries shown in both app types
        val iconSetting_Entity: List<SettingEntitys> = listOf(
            //9 - Search
            SettingEntitys(
                9,
                R.drawable.ic_search_1,
                stringResource(R.string.label_search)
            ),
            //10 - Daily Verse
            SettingEntitys(
                10,
                R.drawable.ic_verse_of_the_day,
                stringResource(R.string.label_dailyverse)
            ),
            //11 - My Library
            SettingEntitys(
                11,
                R.drawable.ic_my_library,
                stringResource(R.string.label_mylibrary)
            ),
            //12 - Festival Calendar
            SettingEntitys(
                12,
                R.drawable.ic_calender,
                stringResource(R.string.festival_cal)
            )
        )

        // For APPTYPE 1 the order is: 4, 2, 3, the optional 6, 7 and 8, the common 9 to 12, 17,
        // the optional 18, then 13, 14, 15, 20, 21, 22, and 16 last.
        if (utils.APPTYPE == 1) {
            //2 - Old Testament
            val OldtestamentMenuEntity = SettingEntitys(
                2,
                R.drawable.oldtestaments,
                mainActivity.getResources().getString(R.string.oldtestament)
            )
            //3 - New Testament
            val NewtestamentMenuEntity = SettingEntitys(
                3,
                R.drawable.newtestament,
                mainActivity.getResources().getString(R.string.newtestament)
            )
            //4 - Bible / Continue Reading
            val BibleMenuEntity = SettingEntitys(
                4,
                R.drawable.continue_read,
                stringResource(
                    if (utils.sharedHelper.getBoolean(
                            mainActivity,
                            "THEMESIXHOMESCREENBOOKSHOWPOPUPONETIMESHOW"
                        )
                    )
                        R.string.label_continue_reading else R.string.bible
                )
            )

            //6 - Quotes
            val Daily_Quotes = SettingEntitys(6, R.drawable.ic_quotes,
                mainActivity.getString(R.string.label_Quotes))
            /*7 - videos*/
            val videos = SettingEntitys(7, R.drawable.ic_videos,
                mainActivity.getString(R.string.label_Videos))
            /*8 - Wallpapers*/
            val Wallpapers = SettingEntitys(
                8,
                R.drawable.ic_wallpapers,
                stringResource(R.string.label_wallpapers)
            )
            /*16 - Subscription*/
            val Subscription = SettingEntitys(
                16,
                R.drawable.dollar,
                stringResource(R.string.subscription)
            )
            /*17 - Prayer Miracles*/
            val prayer_miracles = SettingEntitys(
                17,
                R.drawable.ic_miracle_prayers,
                stringResource(
                    R.string.label_miracle_prayers
                )
            )
            /*18 - Today's Reading*/
            val TodayReading = SettingEntitys(
                18,
                R.drawable.reading_plan,
                stringResource(
                    R.string.reading_plan_menu
                )
            )
            /*13 - Rate Us*/
            val Rateus = SettingEntitys(
                13,
                R.drawable.ic_rate_us,
                mainActivity.getResources().getString(R.string.label_rate_us)
            )
            /*14 - About Us*/
            val AboutUs = SettingEntitys(
                14,
                R.drawable.about_us,
                mainActivity.getResources().getString(R.string.about_us_title)
            )
            /*15 - Feedback*/
            val Feedback = SettingEntitys(
                15,
                R.drawable.ic_feedback,
                mainActivity.getResources().getString(R.string.feedback)
            )

            //19 - Set Your Alarm
            val SetYourAlarm = SettingEntitys(
                19,
                R.drawable.alarmclock,
                mainActivity.getString(R.string.alarmclock)
            )
            //20 - Privacy Policy
            val PrivacyPolicy = SettingEntitys(
                20,
                R.drawable.privacy_policy,
                mainActivity.getResources().getString(R.string.legal)
            )
            //21 - Contact Us
            val ContactUs = SettingEntitys(
                21,
                R.drawable.talk_to_support_icon,
                mainActivity.getResources().getString(R.string.talk_to_support)
            )
            //22 - FAQ's
            val FAQ = SettingEntitys(
                22,
                R.drawable.faq_icon,
                mainActivity.getResources().getString(R.string.label_faqs)
            )

            // The list is empty when this block starts, so these contains checks only compare
            // against entries already added earlier in this same pass.
            if (!iconsSetting_menu.contains(BibleMenuEntity)) {
                iconsSetting_menu.add(BibleMenuEntity)
            }
            if (!iconsSetting_menu.contains(OldtestamentMenuEntity)) {
                iconsSetting_menu.add(OldtestamentMenuEntity)
            }
            if (!iconsSetting_menu.contains(NewtestamentMenuEntity)) {
                iconsSetting_menu.add(NewtestamentMenuEntity)
            }
            // The else-if means Quotes is added once when either the image or the text category id
            // is saved, never twice.
            if (!utils.sharedHelper.getString(mainActivity, "imagecatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(Daily_Quotes)
            } else if (!utils.sharedHelper.getString(mainActivity, "textcatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(Daily_Quotes)
            }
            if (!utils.sharedHelper.getString(mainActivity, "videocatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(videos)
            }
            if (!utils.sharedHelper.getString(mainActivity, "wallcatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(Wallpapers)
            }
            // The four common entries go after the optional media entries, so their grid positions
            // move with how many of 6, 7 and 8 were added.
            iconsSetting_menu.addAll(iconSetting_Entity)
            if (!iconsSetting_menu.contains(prayer_miracles)) {
                iconsSetting_menu.add(prayer_miracles)
            }
            if (!iconsSetting_menu.contains(TodayReading)) {
                // Today's Reading is added only when the saved int is exactly 1; a missing or
                // other value leaves it out.
                if (utils.sharedHelper.getInt(mainActivity, "readingplanisenable") == 1) {
                    iconsSetting_menu.add(TodayReading)
                }
            }
            if (!iconsSetting_menu.contains(Rateus)) {
                iconsSetting_menu.add(Rateus)
            }
            if (!iconsSetting_menu.contains(AboutUs)) {
                iconsSetting_menu.add(AboutUs)
            }
            if (!iconsSetting_menu.contains(Feedback)) {
                iconsSetting_menu.add(Feedback)
            }
            if (!iconsSetting_menu.contains(PrivacyPolicy)) {
                iconsSetting_menu.add(PrivacyPolicy)
            }
            if (!iconsSetting_menu.contains(ContactUs)) {
                iconsSetting_menu.add(ContactUs)
            }
            if (!iconsSetting_menu.contains(FAQ)) {
                iconsSetting_menu.add(FAQ)
            }
            // Subscription must stay the last entry, because grid_size hides the final position
            // when subscriptions are disabled.
            if (!iconsSetting_menu.contains(Subscription)) {
                iconsSetting_menu.add(Subscription)
            }
        } else {
            //5 - Quran Books
            val dailyquotesentity = SettingEntitys(5, R.drawable.continue_read, "Quran Books")
            //4 - Continue Reading
            val BibleMenuEntity = SettingEntitys(
                4,
                R.drawable.continue_read,
                stringResource(R.string.label_continue_reading)
            )


            //6 - Quotes
            val Daily_Quotes =
                SettingEntitys(6, R.drawable.ic_quotes, mainActivity.getString(R.string.label_Quotes))

            /*19 - Set Your Alarm*/
            val SetYourAlarm = SettingEntitys(
                19,
                R.drawable.alarmclock,
                mainActivity.getString(R.string.alarmclock)
            )

            /*7 - videos*/
            val videos = SettingEntitys(7,
                R.drawable.ic_videos,
                mainActivity.getString(R.string.label_Videos))

            /*8 - Wallpapers*/
            val Wallpapers = SettingEntitys(
                8,
                R.drawable.ic_wallpapers,
                stringResource(R.string.label_wallpapers)
            )

            /*13 - Rate Us*/
            val Rateus = SettingEntitys(
                13,
                R.drawable.ic_rate_us,
                mainActivity.getResources().getString(R.string.label_rate_us)
            )

            /*14 - About Us*/
            val AboutUs = SettingEntitys(
                14,
                R.drawable.about_us,
                mainActivity.getResources().getString(R.string.about_us_title)
            )

            /*15 - Feedback*/
            val Feedback = SettingEntitys(
                15,
                R.drawable.ic_feedback,
                mainActivity.getResources().getString(R.string.feedback)
            )

            /*16 - Subscription*/
            val Subscription = SettingEntitys(
                16,
                R.drawable.dollar,
                stringResource(R.string.subscription)
            )

            //20 - Privacy Policy
            val PrivacyPolicy = SettingEntitys(
                20,
                R.drawable.privacy_policy,
                mainActivity.getResources().getString(R.string.legal)
            )
            //21 - Contact Us
            val ContactUs = SettingEntitys(
                21,
                R.drawable.talk_to_support_icon,
                mainActivity.getResources().getString(R.string.talk_to_support)
            )
            //21 - FAQ's
            val FAQ = SettingEntitys(
                21,
                R.drawable.faq_icon,
                mainActivity.getResources().getString(R.string.label_faqs)
            )

            // The list is empty here, so inserting at 0 and then at 1 puts Quran Books first and
            // Continue Reading second, the same as appending.
            if (!iconsSetting_menu.contains(dailyquotesentity)) {
                iconsSetting_menu.add(0, dailyquotesentity)
            }
            if (!iconsSetting_menu.contains(BibleMenuEntity)) {
                iconsSetting_menu.add(1, BibleMenuEntity)
            }
            // Same Quotes, videos and wallpapers rules as the APPTYPE 1 branch. This branch has no
            // Old/New Testament, prayer or reading-plan entries.
            if (!utils.sharedHelper.getString(mainActivity, "imagecatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(Daily_Quotes)
            } else if (!utils.sharedHelper.getString(mainActivity, "textcatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(Daily_Quotes)
            }
            if (!utils.sharedHelper.getString(mainActivity, "videocatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(videos)
            }
            if (!utils.sharedHelper.getString(mainActivity, "wallcatid")
                    .isNullOrEmpty()
            ) {
                iconsSetting_menu.add(Wallpapers)
            }
            // After the shared four, this branch appends 13, 14, 15, 20, then the contact and FAQ
            // entries, both built with id 21.
            iconsSetting_menu.addAll(iconSetting_Entity)
            if (!iconsSetting_menu.contains(Rateus)) {
                iconsSetting_menu.add(Rateus)
            }
            if (!iconsSetting_menu.contains(AboutUs)) {
                iconsSetting_menu.add(AboutUs)
            }
            if (!iconsSetting_menu.contains(Feedback)) {
                iconsSetting_menu.add(Feedback)
            }
            if (!iconsSetting_menu.contains(PrivacyPolicy)) {
                iconsSetting_menu.add(PrivacyPolicy)
            }
            if (!iconsSetting_menu.contains(ContactUs)) {
                iconsSetting_menu.add(ContactUs)
            }
            if (!iconsSetting_menu.contains(FAQ)) {
                iconsSetting_menu.add(FAQ)
            }

            // Kept last for the same grid_size rule as in the other branch.
            if (!iconsSetting_menu.contains(Subscription)) {
                iconsSetting_menu.add(Subscription)
            }
        }
    }


    // One loader flag shared by the grid items, the sheet content, the chapter popup and
    // onboardingLoader below.
    val menuscreen_to_home_loader = remember { mutableStateOf(false) }

    // True when the label_Subscription_enable resource reads exactly "false". In that case the
    // grid drops its final entry.
    val subscription_enabled =
        stringResource(R.string.label_Subscription_enable) == "false"
    // The constant key means this runs once each time menuscreen enters composition, not on
    // recomposition. It sets the top-level snapshot state bottomsheetviewcreateHandler to 1.
    LaunchedEffect(true) {
        bottomsheetviewcreateHandler = 1
    }
    // The subscription entry is last in the menu and is hidden when disabled
    val grid_size : Int =
        if (subscription_enabled) {
            iconsSetting_menu.size - 1
        } else {
            iconsSetting_menu.size
        }
    val bgcolor =
        utils.sharedHelper.getString(mainActivity, utils.theme)

    if (utils.color_popup.contains(bgcolor)) {
        val lightcolor = utils.lightThemeColor[utils.color_popup.indexOf(bgcolor)]
    }

    // Full-screen column; its background is dark grey in dark mode and white otherwise, separate
    // from the status-bar colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkmode.value) Color(android.graphics.Color.parseColor("#454545")) else White)
    ) {
        // Only the bottom corners are rounded (10dp); the top edge stays square under the status
        // bar.
        TopAppBar(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp
                )
            ),
            backgroundColor = Color(colorcode)
        ) {

            // In dark mode this paints black, which matches colorcode since colorcode is also
            // black then.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkmode.value) Color(android.graphics.Color.parseColor("#000000")) else Color(colorcode))
            ) {
                // Centred app name; its size comes from utils.fontsizefortoppar through
                // getNonScaledSp.
                Text(
                    text = mainActivity.getString(R.string.app_name),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )

                // Night-mode toggle pinned to the right end of the bar.
                Image(
                    painter = painterResource(id = R.drawable.ic_night_mode),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            // The choice is saved under utils.dark before the state flips.
                            // Changing darkmode then recomposes this screen and updates the
                            // colours.
                            if (darkmode.value) {
                                utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
                                darkmode.value = false
                            } else {
                                utils.sharedHelper.putBoolean(mainActivity, utils.dark, true)
                                darkmode.value = true
                            }
                        }
                )
            }
        }

        // Fixed three columns. Each cell gets only its position i, not a menu entry, so
        // menuscreenItem must use the same order as iconsSetting_menu.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Uses grid_size rather than the list size, which is how the last (subscription) entry
            // is left out.
            items(grid_size) { i ->
                menuscreenItem(
                    index = i,
                    navController = navController,
                    mainActivity = mainActivity,
                    coroutineScope = coroutineScope,
                    menuscreen_to_home_loader = menuscreen_to_home_loader,
                    rate_us = rate_us,
                    pagerState = pagerState,
                    modalBottomSheetState = modalBottomSheetState
                )
            }
        }
    }

    // The books bottom sheet is driven by the top-level menuScreenBooks transition state. Its card
    // uses the same theme colour as the top bar.
    CustomeBottomSheet(menuScreenBooks, content = {
        Card(
            modifier = Modifier
                .fillMaxHeight(), backgroundColor = Color(colorcode)
        ) {
            menuscreenCardContent(
                mainActivity = mainActivity,
                colorcode = colorcode,
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                menuscreen_to_home_loader = menuscreen_to_home_loader,
                navController = navController,
                marker_Model = marker_Model
            )
        }
    })


    // Receives the modal sheet state created above, which starts Hidden, and the same coroutine
    // scope used by the grid items.
    AfterSbuscrption(
        navcontroller = navController,
        mainActivity = mainActivity,
        modalBottomSheetState = modalBottomSheetState,
        coroutineScope = coroutineScope
    )

    // Exit confirmation, shown while commonpopupvariable equals utils.closeAppPopup; dismissing it
    // resets the value to 0, which removes the dialog.
    if (commonpopupvariable.value == utils.closeAppPopup) {
        androidx.compose.material.AlertDialog(
            shape = RoundedCornerShape(10.dp),
            onDismissRequest = { commonpopupvariable.value = 0 },
            buttons = {
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(320.dp)
                        .fillMaxWidth(), backgroundColor = White
                ) {
                    menuscreenExitConfirmContent(
                        mainActivity = mainActivity,
                        colorcode = colorcode
                    )
                }
            }
        )
    }
    // Chapter dialog, shown while commonpopupvariable equals
    // utils.theme_two_numberofchapterCount_popup. It has a fixed 470dp height so the bottom button
    // can overlay the card.
    if (commonpopupvariable.value == utils.theme_two_numberofchapterCount_popup) {
        androidx.compose.material.AlertDialog(
            shape = RoundedCornerShape(20.dp),
            onDismissRequest = { commonpopupvariable.value = 0 },
            buttons = {
                Box(modifier = Modifier
                    .height(470.dp)
                    .fillMaxWidth()) {
                    Card(
                        modifier = Modifier
                            .fillMaxSize(), backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF"))
                    ) {
                        // Content of the chapter popup, sharing the marker view model, scope,
                        // loader flag and navController with the rest of this screen.
                        menuscreenChapterPopupContent(
                            marker_Model = marker_Model,
                            mainActivity = mainActivity,
                            coroutineScope = coroutineScope,
                            menuscreen_to_home_loader = menuscreen_to_home_loader,
                            navController = navController
                        )
                    }
                        // currentState is where the sheet transition actually is, so the bottom
                        // button appears only while the books sheet is fully hidden.
                        if (!menuScreenBooks.currentState) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.BottomCenter)
                            .background(White)) {
                            // Order of effects: the launched coroutine sets the sheet target to
                            // hidden first, and the handler posted on the main looper sets it to
                            // shown about 500 ms later. The sheet is therefore asked to close and
                            // then to reopen.
                            Button(
                                onClick = {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        menuScreenBooks.targetState = true
                                    }, 500)

                                    coroutineScope.launch {
                                        menuScreenBooks.targetState = false
                                    }
                                }, modifier = Modifier.align(Alignment.Center),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color(
                                        android.graphics.Color.parseColor(
                                            "#000000"
                                        )
                                    )
                                ),
                            ) {
                                // Button label content, drawn inside the black button.
                                menuscreenChapterPopupButtonContent(
                                    mainActivity = mainActivity,
                                )
                            }
                        }
                    }
                }
            }
        )
    }


    // Composed only while rate_us is true; the dialog gets the same flag, darkmode and
    // navController.
    if (rate_us.value) {
        rateus_alert(rate_us, darkmode, navController, mainActivity, bookname = "Manuvel")
    }

    // Shows the loading overlay tied to menuscreen_to_home_loader.
    onboardingLoader(menuscreen_to_home_loader, mainActivity)

    // Trace when the sheet is shown: the first check asks the sheet to hide. currentState still
    // reads true right after that, because it only changes as the transition runs, so the exit
    // popup is not raised. When the sheet is already hidden, only the second check applies and the
    // exit dialog opens.
    BackHandler(enabled = true, onBack = {
        if (menuScreenBooks.currentState) {
            // The try block covers only starting the coroutine; an exception thrown later inside
            // it is not caught here.
            try {
                coroutineScope.launch {
                    menuScreenBooks.targetState = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!menuScreenBooks.currentState) {
            commonpopupvariable.value =
                utils.closeAppPopup
        }
    })

}

/**
 * Shared visibility state for the books bottom sheet. Both current and target start false, so the
 * sheet starts hidden.
 */
var menuScreenBooks: MutableTransitionState<Boolean> =
    MutableTransitionState(false).apply { targetState = false }
/**
 * Backed by snapshot state through the delegate, so composables that read it recompose when it
 * changes.
 */
var bottomsheetviewcreateHandler by mutableStateOf(0)
/**
 * These three are plain top-level vars, not snapshot state, so writing them does not by itself
 * trigger recomposition.
 */
var booknumber :Int = 0
var no_of_chapter :Int = 0
var booktitle_toalerttop : String = ""
