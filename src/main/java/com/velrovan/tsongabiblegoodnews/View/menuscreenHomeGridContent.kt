/*
 * Builds the cells of a menu grid from a list of setting entries and sends each tap to an action
 * chosen by the entry's id. menuscreenHomeGridContent lays out an icon and a bold title for each
 * entry. Its click handler passes the id, along with the shared navigation, pager, sheet and flag
 * states, to menuscreenHomeClick. That function does one of several things: it changes shared
 * state (the book sheet's target, the rate flag, the library tab, the search text), navigates, or
 * opens a web page. For the subscription entry, it picks a sheet or a screen from stored
 * preference values.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.SettingEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Cells of the hamburger menu (menuscreenHome), by the entry's id: the testaments open the book
 * sheet at their page, the other entries their screen or dialog.
 */
@OptIn(ExperimentalPagerApi::class)
fun LazyGridScope.menuscreenHomeGridContent(
    itemCount: Int,
    entitys1: ArrayList<SettingEntity>,
    coroutineScope: CoroutineScope,
    mainActivity: MainActivity,
    menuscreen_to_home_loader: MutableState<Boolean>,
    navController: NavController,
    rateus: MutableState<Boolean>,
    pagerState: PagerState,
    modalBottomSheetState: ModalBottomSheetState,
    darkmode: MutableState<Boolean>,
) {
    // itemCount must not exceed entitys1.size, since each index reads entitys1 directly.
    items(itemCount) { index ->
        val entity = entitys1[index]
        Column(
            modifier = Modifier
                .clickable {
                    // The action depends on entity.id, not on the index, so reordering entitys1
                    // moves cells without changing what each one does.
                    menuscreenHomeClick(entity.id, coroutineScope, mainActivity, menuscreen_to_home_loader,
                        navController, rateus, pagerState, modalBottomSheetState)
                }
                .padding(top = 15.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = entity.image, contentDescription = null, modifier = Modifier.size(utils.iconcircle.dp))
            // The title colour follows darkmode: white when it is true, black otherwise.
            Text(
                text = entity.Title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                color = if (darkmode.value) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Runs the action for one menu id; ids outside 1 to 18 match no branch, and the tap does nothing.
 */
@OptIn(ExperimentalPagerApi::class)
private fun menuscreenHomeClick(
    id: Int,
    coroutineScope: CoroutineScope,
    mainActivity: MainActivity,
    menuscreen_to_home_loader: MutableState<Boolean>,
    navController: NavController,
    rateus: MutableState<Boolean>,
    pagerState: PagerState,
    modalBottomSheetState: ModalBottomSheetState
) {
    when (id) {
        // Old testament, new testament, Quran books: the book sheet at the testament's page
        1, 2, 3 -> coroutineScope.launch {
            bookListPopup_MenuScreenHome.targetState = true
            // Ids 1 and 3 land on page 0 and id 2 on page 1; the scroll suspends, so it runs
            // inside the launched coroutine after the sheet's target has been set.
            pagerState.animateScrollToPage(if (id == 2) 1 else 0)
        }
        // Continue reading
        4 -> {
            // Stores true under this preference key and raises the loader before leaving the
            // screen.
            utils.sharedHelper.putBoolean(mainActivity, "THEMESIXHOMESCREENBOOKSHOWPOPUPONETIMESHOW", true)
            menuscreen_to_home_loader.value = true
            // Navigation is posted 500 ms later on the main looper, so the loader set above can
            // show first; the route fills its four arguments with "null ".
            Handler(Looper.getMainLooper()).postDelayed({
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }, 500)
        }
        5 -> {
            utils.im = false
            navController.navigate(Screen.quotes.route)
        }
        6 -> {
            utils.res = false
            navController.navigate(Screen.videocategory.route)
        }
        7 -> navController.navigate(Screen.wallpapercat.route)
        8 -> {
            // Clears the shared search text so the search screen opens empty.
            word = TextFieldValue("")
            navController.navigate(Screen.search.route)
        }
        9 -> navController.navigate(Screen.daily_verse.route)
        10 -> {
            // Tab 0 is the bookmarks tab of the library screen, which reads this value as its
            // starting tab.
            utils.myLibraryFav_Screen = 0
            navController.navigate(Screen.mylib.route)
        }
        11 -> navController.navigate(Screen.CalendarScreen.route)
        12 -> {
            // Feedback opens only with a connection; offline, the tap shows the no-internet toast
            // and stays on this screen.
            if (checkForInternet(mainActivity)) {
                navController.navigate(Screen.feedback.route + "/bottomSheet")
            } else {
                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
            }
        }
        // Only flips the shared rateus state; no screen change happens here.
        13 -> rateus.value = true
        14 -> navController.navigate(Screen.AboutUs.route)
        // More apps: the developer's page, as in the settings sheet
        15 -> utils.shared.launchUrl(
            mainActivity,
            if (utils.APPTYPE == 1 && utils.APPTHEME == 4) "https://play.google.com/store/apps/developer?id=Example+Dev+Three"
            else "https://play.google.com/store/apps/developer?id=Example+Dev+One"
        )
        // Subscription: the same trial and expiry checks as the menu screen's entry
        16 -> {
            // Wraps the sheet in an ObjectRef because the trial and prompt helpers below take it
            // in that form.
            val sheet = Ref.ObjectRef<ModalBottomSheetState>().apply { element = modalBottomSheetState }
            val mode = utils.sharedHelper.getInt(mainActivity, "subcribtion_rewared_ads_enable")
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val today = utils.CurrentDate()
            val days = utils.getCountOfDays(today, dateFormat.format(utils.sharedHelper.getLong(mainActivity, "subcribtion_valid")), "dd-MM-yyyy")
            // Mode 1 branches on days: 0 to 3 shows the trial-ended sheet, 4 or more shows the
            // plain sheet, and a negative count such as -2 resets the mode to 0 and opens the
            // subscription screen.
            if (mode == 1) {
                when {
                    days in 0..3 -> coroutineScope.launch { showTrialEnded(sheet) }
                    days >= 4 -> coroutineScope.launch { modalBottomSheetState.show() }
                    else -> {
                        // With the mode at 0, the next tap takes the final else branch and goes
                        // straight to the subscription screen.
                        utils.sharedHelper.putInt(mainActivity, "subcribtion_rewared_ads_enable", 0)
                        navController.navigate(Screen.subscription.route)
                    }
                }
            } else if (mode == 2) {
                // Mode 2 checks the stored purchase date first: a negative count from it to today
                // shows the sheet. Otherwise, a stored validity date decides between expiry (days
                // of -1 or lower) and the subscription prompt. With no stored validity date, the
                // subscribe prompt shows.
                when {
                    utils.getCountOfDays(dateFormat.format(utils.sharedHelper.getLong(mainActivity, "subcribtion_purchage_time")), today, "dd-MM-yyyy") < 0 ->
                        coroutineScope.launch { modalBottomSheetState.show() }
                    utils.sharedHelper.getLong(mainActivity, "subcribtion_valid") != 0L -> {
                        if (days <= -1) {
                            utils.sharedHelper.putInt(mainActivity, "subcribtion_rewared_ads_enable", 0)
                            navController.navigate(Screen.subscription.route)
                        } else {
                            coroutineScope.launch { showSubscriptionPrompt(sheet) }
                        }
                    }
                    else -> coroutineScope.launch { showSubscribePrompt(sheet) }
                }
            } else {
                // Any mode other than 1 or 2, including 0 after a reset, opens the subscription
                // screen directly.
                navController.navigate(Screen.subscription.route)
            }
        }
        17 -> navController.navigate(Screen.miracelHome.route)
        18 -> navController.navigate(Screen.readingplanshome.route)
    }
}
