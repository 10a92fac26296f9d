/*
 * Prepares and composes the reading screen. It fills the shared book and verse lists when empty,
 * restores reading settings from shared preferences into shared state, and resolves the place to
 * open. It then composes the share wrapper holding the page, the settings sheet, the dialogs and
 * the daily verse alert. Most state is file-level shared values (readName, chapernum,
 * commonpopupvariable and others) that other screens also read and write. The chosen place is
 * written to preferences first and then read back into utils.booknum and chapernum.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.dailyversealert
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.launch

// The reading screen (route home/{counter}/{chap}/{bookname}/{versecount}). counter, chap and
// versecount are the zero-based book, chapter and verse to open, each followed by a space, or
// "null " to go on where the reader left off (the stored book and chapter).
@OptIn(ExperimentalPagerApi::class)
@Composable
fun home(
    mainActivity: MainActivity,
    navController: NavHostController,
    counter: String,
    chap: String,
    bookname: String,
    versecount: String
) {
    val verModel = ViewModelProvider(mainActivity)[verse_viewModel::class.java]
    val popupImageViewModel = ViewModelProvider(mainActivity)[popupimageEntity_viewmodel::class.java]
    // Both lists are refilled from the same readAllbylist whenever either is empty, so they hold
    // the same books afterwards; clear stops duplicates when only one was empty.
    if (readName.isEmpty() || biblebooks.isEmpty()) {
        val bibleViewModel = ViewModelProvider(mainActivity)[BibleViewModel::class.java]
        readName.clear(); readName.addAll(bibleViewModel.readAllbylist)
        biblebooks.clear(); biblebooks.addAll(bibleViewModel.readAllbylist)
    }
    // Verses load at most once while versevalues stays non-empty; later visits reuse what is
    // already there.
    if (versevalues.isEmpty()) versevalues.addAll(verModel.displayAllverseList())

    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    // The theme row starts at item 1, so item 0 is hidden at first; the back handler scrolls back
    // to 1 whenever item 0 is the first one visible.
    val themefiveLazyRowstate = rememberLazyListState(1)
    val pagerStateforlazycolumn = rememberLazyListState()
    val oldtestmentbooklazycolumn = rememberLazyListState()
    val newtestmentbooklazycolumn = rememberLazyListState()
    val countpopupScrollstate = rememberLazyListState()
    val toolbarOffsetHeightPx = remember { mutableStateOf(0) }
    val markAsReadColor = remember { mutableStateOf(Color.White) }
    val fonterFamily = remember { mutableStateOf(utils.fonttypeface()) }
    // The status bar starts black in dark mode, otherwise theme12.
    val themeStatusbar = remember { mutableStateOf(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) R.color.black else R.color.theme12) }

    // The reading settings stored by the settings sheet
    remember {
        // The remember block runs on the first composition only, returning true just to have a
        // value, so recompositions do not reread preferences.
        darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() }?.let { theme.value = it }
        // Sizes are stored as text. A missing or non-numeric entry leaves the shared value as it
        // was: "18.5" sets 18.5, "abc" changes nothing.
        utils.sharedHelper.getString(mainActivity, "textsize")?.toFloatOrNull()?.let { sliderPosition.value = it }
        utils.sharedHelper.getString(mainActivity, "font_space")?.toFloatOrNull()?.let { fontSpacing.value = it }
        utils.sharedHelper.getString(mainActivity, "letterspace")?.toFloatOrNull()?.let { lineheight.value = it }
        true
    }

    // The place to open: the one in the route, else the stored one
    LaunchedEffect(counter, chap, versecount) {
        // This runs on entry and again whenever counter, chap or versecount changes. trim drops
        // the trailing space, and "null " trims to "null", which toIntOrNull turns into null, so
        // the stored place is kept.
        val book = counter.trim().toIntOrNull()
        val chapter = chap.trim().toIntOrNull()
        // The stored place is overwritten only when both book and chapter parse; a readable book
        // with an unreadable chapter changes nothing.
        if (book != null && chapter != null) {
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, book)
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapter)
        }
        // The shared values are read back from preferences either way, so they hold the place just
        // written or the last one stored.
        utils.booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
        chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
        val verse = versecount.trim().toIntOrNull()
        // A route verse of "3 " gives index 3, and the verse list scrolls so item 3 is the first
        // one visible.
        if (verse != null) {
            // The verse is marked (see HomeLazyVerseItem) and scrolled to
            utils.libearyChapterNo = chapernum.value
            startIndex.value = verse
            pagerStateforlazycolumn.scrollToItem(verse)
        }
    }

    // Each back press closes only the first open layer, in this order: the font panel, the common
    // popup, then the verse popup, which also resets the tapped verse to -1. After those come the
    // counter layer and the book list. Next, the theme row is scrolled back to item 1. Only when
    // none of these apply does it raise the exit question instead of leaving.
    BackHandler(enabled = true) {
        when {
            openfont.value -> openfont.value = false
            commonpopupvariable.value != utils.closeCommonPopup -> commonpopupvariable.value = utils.closeCommonPopup
            popUp_state.value != 0 -> { popUp_state.value = 0; textClickChecker.value = -1 }
            // The full name is needed because the String parameter counter hides the file-level
            // counter state here.
            com.velrovan.tsongabiblegoodnews.view.counter.value -> com.velrovan.tsongabiblegoodnews.view.counter.value = false
            bookListPopup.currentState -> bookListPopup.targetState = false
            themefiveLazyRowstate.firstVisibleItemIndex == 0 -> scope.launch { themefiveLazyRowstate.animateScrollToItem(1) }
            else -> commonpopupvariable.value = utils.closeAppPopup
        }
    }

    // The whole page is composed inside CustomShare with bitmaptest and contenttest as its shared
    // inputs. The pager and list states are remembered here and handed into
    // HomeCustomShareContent, whose invoke composes the content.
    CustomShare(bitmaptest, "", contenttest, {
        with(
            HomeCustomShareContent(
                themefiveLazyRowstate, mainActivity, navController, themeStatusbar, fonterFamily, pagerState,
                markAsReadColor, verModel, pagerStateforlazycolumn, oldtestmentbooklazycolumn, newtestmentbooklazycolumn,
                countpopupScrollstate, toolbarOffsetHeightPx, popupImageViewModel
            )
        ) { invoke() }
    }, mainActivity)

    // The settings sheet gets the same shared state objects restored above, so its changes show on
    // this page at once.
    settingButtonSheet(mainActivity, fonterFamily, sliderPosition, fontSpacing, lineheight, darkmode, theme, navController, share_pref_valueis, themeStatusbar)
    // commonpopupvariable holds one value, so at most one of these two dialogs shows at a time;
    // CloseCommonPopup dismisses either.
    if (commonpopupvariable.value == utils.themeOpenPopup) {
        AlertDialog(
            onDismissRequest = CloseCommonPopup,
            buttons = { ThemeStatusBarContent(mainActivity, themeStatusbar)() }
        )
    }
    // The exit question that the back press raises
    if (commonpopupvariable.value == utils.closeAppPopup) {
        // The dialog colour is black in dark mode, otherwise theme.value, which parseColor must
        // accept as a colour string.
        AlertDialog(
            onDismissRequest = CloseCommonPopup,
            buttons = { menuscreenExitConfirmContent(mainActivity, android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value)) }
        )
    }
    ShareBottomSheet("", mainActivity)
    // Verse of the day, once a day
    dailyversealert(navController, mainActivity, utils.booknum, chapernum, verseIndex, pagerStateforlazycolumn, themefiveLazyRowstate)
}
