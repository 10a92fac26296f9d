/*
 * Builds the reading page from shared globals (utils.booknum, chapernum, darkmode, theme,
 * popUp_state, commonpopupvariable, counter, progress) and from view models fetched from the
 * activity, so it redraws whenever any of those states change. The verses of the current book and
 * chapter fill a LazyColumn, followed by one last item built by HomeLazyScrollViewItem. Over that
 * list the Box stacks, in drawing order, the verse action card, the sliding book list, the count
 * popup, text-to-speech, the menu sheet and a short loader. After the Scaffold come the dialogs
 * chosen by commonpopupvariable, then the notes, plan-complete and rate-us popups.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import com.velrovan.tsongabiblegoodnews.view.readingplans.planId
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The reading page of theme five, the second item of the home row (DrawerItemContent): the
// chapter's verses under the top bar, with the book and chapter lists, the selected verse's actions
// and the popups of the page.
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun MaincontentofDrawerScreen(
    mainActivity: MainActivity,
    navController: NavController,
    markAsReadColor: MutableState<Color>,
    verModel: verse_viewModel,
    fonterFamily: MutableState<FontFamily>,
    modifier: Modifier,
    pagerState: PagerState,
    pagerStateforlazycolumn: LazyListState,
    themefiveLazyRowstate: LazyListState,
    oldtestmentbooklazycolumn: LazyListState,
    newtestmentbooklazycolumn: LazyListState,
    countpopupScrollstate: LazyListState,
    bookListPopup: MutableTransitionState<Boolean>,
    toolbarOffsetHeightPx: MutableState<Int>,
    popupImageViewModel: popupimageEntity_viewmodel,
) {
    // One scope serves the scroll animations started from taps and the helpers that take it. It is
    // cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // ViewModelProvider on the activity returns the same instance on every recomposition and to
    // every screen that asks the same activity. The data in these view models is therefore shared
    // across screens rather than kept per page.
    val vm = ViewModelProvider(mainActivity)[BibleViewModel::class.java]
    val marker = ViewModelProvider(mainActivity)[mark_viewModel::class.java]
    val noter = ViewModelProvider(mainActivity)[Note_viewModel::class.java]
    val bookmarkObj = ViewModelProvider(mainActivity)[Bookmark_viewModel::class.java]
    val verColorChanger = ViewModelProvider(mainActivity)[verseColorSaver_viewModel::class.java]
    val daysDetailsViewModel = ViewModelProvider(mainActivity)[readingplans_daysdetails_and_status_viewmodel::class.java]
    val planDetailsViewModel = ViewModelProvider(mainActivity)[readingplanactivity_viewmodel::class.java]

    // Color.parseColor throws IllegalArgumentException for a string it cannot read, so theme.value
    // must hold a parseable colour whenever dark mode is off.
    val statuebarColor = android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value)
    // The book name is looked up again on every recomposition, unlike the verse list below, which
    // is cached.
    val bookname = vm.getBookname(utils.booknum.value)
    // The remember is keyed on both book and chapter, so the verses are read again only when one
    // of the two changes. Every other recomposition reuses the cached list.
    val versevalue = remember(utils.booknum.value, chapernum.value) {
        verModel.readAllversebylist(utils.booknum.value, chapernum.value)
    }
    // On the reading-plan route the verses of the plan's current entry ("3-7" or "5") are marked
    val planMode = utils.readingplanScreenHandler == Screen.readingplansdesc.route
    // Off the plan route this is an empty list, so versesValue below is empty too and no verse is
    // marked.
    val versereader = remember(planId, planMode) {
        if (planMode) planDetailsViewModel.getplandayactivity_details(planId) else emptyList()
    }
    // indexvalue selects the plan entry, and getOrNull gives null once the index is past the end,
    // which falls back to an empty list. The entry's versenum is split on '-': a range yields two
    // parts and a single verse yields one.
    val versesValue = versereader.getOrNull(indexvalue.value)?.versenum?.split("-") ?: emptyList()
    // This holder starts yellow and is handed to every verse row.
    val colorForTopBar = remember { mutableStateOf(Color.Yellow) }
    // The verse opened from elsewhere (startIndex) shows in red for two seconds
    val textBlinker = remember { mutableStateOf(Color.Red) }
    // A startIndex of -1 means no verse was opened from elsewhere, so no blink is started.
    if (startIndex.value != -1) {
        // The effect is keyed on startIndex, so opening a different verse restarts the red phase.
        // It is cancelled if startIndex goes back to -1 and this branch leaves composition.
        LaunchedEffect(startIndex.value) {
            textBlinker.value = Color.Red
            delay(2000)
            // The runnable runs on the effect's coroutine, so it is skipped when the effect is
            // cancelled during the two-second delay.
            LazyScrollViewBlinkRunnable(textBlinker).run()
        }
    }
    // showTop and loadingDialogAds are created here so that the chapter-end item and the
    // previous/next chapter handlers share the same holders.
    val showTop = remember { mutableStateOf(true) }
    val loadingDialogAds = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(backgroundColor = Color(statuebarColor), contentColor = Color.White) {
                // The Menu button scrolls the home row back to its first item. animateScrollToItem
                // suspends, so it is launched in coroutineScope.
                IconButton(onClick = { coroutineScope.launch { themefiveLazyRowstate.animateScrollToItem(0) } }) {
                    Icon(Icons.Default.Menu, contentDescription = null, tint = Color.White)
                }
                // The title gives way to the buttons: it takes the room they leave, on one line
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) lets a short title take only its own width, so the
                    // badge sits right after it. A long title is cut to one line with an ellipsis
                    // instead.
                    Text(
                        text = bookname,
                        modifier = Modifier.weight(1f, fill = false).clickable(
                            onClick = HomeTopAppBarPagerClick(bookListPopup, coroutineScope, pagerState, oldtestmentbooklazycolumn, newtestmentbooklazycolumn)
                        ),
                        color = Color.White,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.Bold,
                        fontFamily = fonterFamily.value,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The badge receives the count popup's list state, so its handler can scroll
                    // that list.
                    topAppBarHideBadge(bookname, coroutineScope, countpopupScrollstate)
                }
                // Read aloud: opens the text-to-speech popup below
                IconButton(onClick = { texttospeechpopup.value = true }) {
                    Icon(painterResource(R.drawable.audio_player), contentDescription = mainActivity.getString(R.string.TexttoSpeech), tint = Color.White)
                }
                // These click handlers are ready-made values. TopAppBarHideNavigateSearch and
                // TopAppBarHideSearchOpen are called here to build the lambdas, while
                // HomeTopAppBarShareReset and ShowBottomSheetAction are passed as they are.
                IconButton(onClick = TopAppBarHideNavigateSearch(navController), content = homeTopBarSearchIcon)
                IconButton(onClick = HomeTopAppBarShareReset, content = homeTopBarShareIcon)
                // The menu sheet of the app's areas (ModalBottomSheetSingleSwipe below)
                IconButton(onClick = ShowBottomSheetAction, content = homeTopBarMoreIcon)
                IconButton(onClick = TopAppBarHideSearchOpen(coroutineScope), content = homeTopBarSettingsIcon)
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6")))
        ) {
            // The list uses pagerStateforlazycolumn, so the chapter helpers and popups that
            // receive the same state can scroll it.
            LazyColumn(state = pagerStateforlazycolumn, modifier = Modifier.fillMaxSize()) {
                // Each verse gets one row. HomeLazyVerseItem returns an item-scope lambda that is
                // called at once with this scope and the index.
                items(versevalue.size) { index ->
                    HomeLazyVerseItem(
                        darkmode, versesValue, versevalue, marker, colorForTopBar, versevalue, popUp_state, verseIndex,
                        coroutineScope, noter, ticksetter, verColorChanger, verseContent, bookmarkObj, mainActivity,
                        textBlinker, sliderPosition, fonterFamily, fontSpacing, lineheight, emptyList(), theme,
                        verColorChanger, verModel
                    )(this, index)
                }
                // This single extra item comes after the last verse, so the lazy list composes it
                // only when the reader scrolls to the end of the chapter.
                item {
                    // Item is a member of the object HomeLazyScrollViewItem returns, so it is
                    // called inside with on that object.
                    with(
                        HomeLazyScrollViewItem(
                            versevalue, mainActivity, pagerStateforlazycolumn, darkmode, marker, toolbarOffsetHeightPx,
                            tts_index, text, verModel, showTop, coroutineScope, verseIndex, loadingDialogAds, fonterFamily,
                            markAsReadColor, daysDetailsViewModel, versereader, planDetailsViewModel
                        )
                    ) { Item() }
                }
            }

            // Actions of the selected verse: highlight colours, then share, copy, bookmark, note,
            // verse image and compare
            if (popUp_state.value != 0) {
                // The card is aligned to the Box's bottom edge, so it covers the list instead of
                // pushing it up. The verse under it keeps its place.
                Card(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    backgroundColor = if (darkmode.value) Color.Black else Color.White,
                    elevation = 10.dp
                ) {
                    Column {
                        // The highlight row receives the size of the colour list together with the
                        // selected verse's book, chapter and index.
                        LazyRow(content = HighlightRowContent(utils.color_popup_highlight.size, utils.booknum.value, chapernum.value, verseIndex.value, verColorChanger, mainActivity))
                        LazyRow(content = BottompopupLazyRowLambda(mainActivity, darkmode.value, 0, vm, bookmarkObj, navController))
                    }
                }
            }

            // Book list, then the chapter list of the book picked there
            AnimatedVisibility(
                visibleState = bookListPopup,
                enter = slideInVertically(initialOffsetY = { -it }),
                exit = slideOutVertically(targetOffsetY = { -it })
            ) {
                // The card fills the Box, so the book list hides the verses while it is shown. The
                // -it offsets slide it in from, and out to, its own full height above the top.
                Card(modifier = Modifier.fillMaxSize()) {
                    HomeScreenContent(
                        mainActivity, coroutineScope, pagerState, fonterFamily, oldtestmentbooklazycolumn,
                        pagerStateforlazycolumn, verModel, marker, newtestmentbooklazycolumn
                    )()
                }
            }
            // While counter is true, a full-size card covers the page and shows the count popup
            // content, inset by 10dp.
            if (counter.value) {
                Card(modifier = Modifier.fillMaxSize().padding(10.dp), elevation = 10.dp) {
                    HomeColumnContent(fonterFamily, mainActivity, countpopupScrollstate, marker, coroutineScope, verModel, pagerStateforlazycolumn)()
                }
            }

            // Previous chapter is wrapped in a new lambda here, while next chapter uses the lambda
            // that nextArrowClick returns. Both receive the same list state and shared holders as
            // the chapter-end item.
            texttospeech(
                utils.booknum, chapernum, mainActivity, tts_index, text, ViewModelProvider(mainActivity)[texttospeechMainViewmodel::class.java],
                { goToPreviousChapter(toolbarOffsetHeightPx, mainActivity, tts_index, text, verModel, showTop, coroutineScope, verseIndex, loadingDialogAds, marker, pagerStateforlazycolumn) },
                nextArrowClick(toolbarOffsetHeightPx, mainActivity, tts_index, text, verModel, showTop, coroutineScope, verseIndex, loadingDialogAds, pagerStateforlazycolumn)
            )

            // This is assigned on every recomposition, but rememberModalBottomSheetState returns
            // the same state object at this call site. The global therefore keeps pointing at the
            // live sheet state, and it is set before the sheet below is composed.
            modalBottomSheetStates = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            ModalBottomSheetSingleSwipe(navController, fonterFamily, darkmode, theme, mainActivity, coroutineScope, pagerState, bookListPopup)

            // The loader hides itself: the effect clears progress 500ms after it appears. A change
            // of book or chapter while it is showing restarts that wait.
            if (progress.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(50.dp))
                LaunchedEffect(utils.booknum.value, chapernum.value) {
                    delay(500)
                    progress.value = false
                }
            }
        }
    }

    // Popups of the reading page
    when (commonpopupvariable.value) {
        // Any value of commonpopupvariable that matches none of these branches shows no dialog.
        utils.verseCopyPopup -> homePopupDialog { LazyScrollViewPopupContent(mainActivity, popupImageViewModel, statuebarColor)() }
        utils.NoteUpdate -> homePopupDialog { HomeLazyScrollViewContent(popupImageViewModel, mainActivity, statuebarColor) }
        utils.markUsReadPopupn -> homePopupDialog {
            LazyScrollViewContent(mainActivity, popupImageViewModel, vm, statuebarColor, coroutineScope, pagerStateforlazycolumn, toolbarOffsetHeightPx)()
        }
        // The bookmark alert has only a buttons slot, which holds the text. A tap outside closes
        // it through CloseCommonPopup, like the image popups.
        utils.bookmarkpopup -> AlertDialog(
            onDismissRequest = CloseCommonPopup,
            buttons = {
                Text(
                    text = utils.ALERTCONTENT,
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
    // The notes popup is composed outside the when, so it does not depend on commonpopupvariable.
    notesPopup(mainActivity, verseIndex, noter)
    // Dismissing the dialog clears plancompleted_all_home, which removes it on the next
    // recomposition.
    if (plancompleted_all_home.value) {
        AlertDialog(
            onDismissRequest = { plancompleted_all_home.value = false },
            buttons = { HomeCard(mainActivity, statuebarColor, popupImageViewModel, daysDetailsViewModel, navController)() }
        )
    }
    if (rate_us.value) {
        // rateus_alert receives the rate_us holder itself, so it can close its own dialog.
        rateus_alert(rate_us, darkmode, navController, mainActivity, "Manuvel")
    }
}

// The image popups of the reading page (copied, note saved, marked as read), closed by a tap outside.
@Composable
private fun homePopupDialog(content: @Composable () -> Unit) {
    // The card has a fixed 510dp height, so content taller than that is cut off unless it scrolls
    // itself.
    AlertDialog(
        onDismissRequest = CloseCommonPopup,
        buttons = {
            Card(modifier = Modifier.height(510.dp).fillMaxWidth()) { content() }
        }
    )
}
