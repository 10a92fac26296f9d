/*
 * Shows the user's library of bookmarks, highlighted verses and notes under a themed top bar, one
 * list at a time. Tab titles, book names and verse texts live in shared global lists that are
 * filled once. The three item lists are read from activity-scoped view models and read again
 * whenever commonpopupvariable changes. The tab row, the swipe detector and the list below all
 * share selectTab. The delete dialogs, note popup and loader are composed after the main column,
 * so they draw over it, and one back action serves both the top-bar arrow and the system back key.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.alerttoast
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.viewModel.BibleSecondViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Favouriteviewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.calendar_note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verses_viewModel
import com.velrovan.tsongabiblegoodnews.viewmodel.Videoviewable

// The library: a row of tabs (bookmarks, highlights, notes) over the list of the selected tab.
// A sideways swipe on the list moves to the next or previous tab; the tab is remembered in
// utils.myLibraryFav_Screen.
@Composable
fun newMyLibararyScreen(mainActivity: MainActivity, navController: NavHostController) {
    val fonterFamily = FontFamily(Font(R.font.regular))
    val isDark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // Bar colour: black in dark mode; with no saved theme, a fixed colour picked by APPTYPE and
    // APPTHEME; otherwise, the saved theme string parsed as a colour.
    val statuebarColor = if (isDark) android.graphics.Color.parseColor("#000000")
    else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty())
        android.graphics.Color.parseColor(if (utils.APPTYPE == 1) { if (utils.APPTHEME == 5) "#043153" else "#3e54af" } else "#009000")
    else android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))

    // With the activity as owner, each provider call returns the activity-scoped instance, so
    // these are the same view models that other screens of the activity use.
    val bookmarkObj = ViewModelProvider(mainActivity).get(Bookmark_viewModel::class.java)
    val noter = ViewModelProvider(mainActivity).get(Note_viewModel::class.java)
    val vercolorChanger = ViewModelProvider(mainActivity).get(verseColorSaver_viewModel::class.java)
    val versecondModel = ViewModelProvider(mainActivity).get(verses_viewModel::class.java)
    val bibleSecondViewModels = ViewModelProvider(mainActivity).get(BibleSecondViewModel::class.java)
    val calendarNote = ViewModelProvider(mainActivity).get(calendar_note_viewModel::class.java)
    val favModel = ViewModelProvider(mainActivity).get(Favouriteviewmodel::class.java)
    val videoViewModel = ViewModelProvider(mainActivity).get(Videoviewable::class.java)

    // Book titles and verse texts of the cards.
    if (biblebooks.isEmpty()) {
        // Filled only when empty, so recomposing this screen does not add the entries again.
        biblebooks.addAll(ViewModelProvider(mainActivity).get(BibleViewModel::class.java).readAllbylist)
    }
    if (versevalues.isEmpty()) {
        versevalues.addAll(ViewModelProvider(mainActivity).get(verse_viewModel::class.java).displayAllverseList())
    }
    // Titles are added in the order bookmark, highlights, notes, which fixes the tab indices 0, 1
    // and 2 used by the when blocks below.
    if (TopAppbar_title_list.isEmpty()) {
        TopAppbar_title_list.add(mainActivity.resources.getString(R.string.bookmark))
        TopAppbar_title_list.add(mainActivity.resources.getString(R.string.highlights))
        TopAppbar_title_list.add(mainActivity.resources.getString(R.string.notes))
    }

    // The saved tab is clamped into range once, on first composition: a stored 5 gives tab 2, and
    // -1 gives tab 0.
    val selectTab = remember { mutableStateOf(utils.myLibraryFav_Screen.coerceIn(0, TopAppbar_title_list.size - 1)) }
    // The same list state is handed to the tab row, its items and the swipe detector.
    val stateIsGood = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The drag distance and the 300 threshold are kept across recompositions and passed to
    // detectSwipeGestures.
    val offsetX = remember { mutableStateOf(0f) }
    val minSwipeOffset = remember { mutableStateOf(300) }
    val toast = remember { mutableStateOf(false) }
    // Shared by the list items and by onboardingLoader at the end of the screen.
    val LoadIssueHanlder_mylibrary = remember { mutableStateOf(false) }
    val noteView = remember { mutableStateOf(false) }

    // Read again whenever a popup opens or closes, so a deleted item leaves its list.
    val popup = commonpopupvariable.value
    // Keyed on the whole popup value, so any change re-runs all three queries, not only the one
    // for the open tab.
    val readAllverser = remember(popup) { bookmarkObj.getAllBookmarks() }
    val liveverseColor = remember(popup) { vercolorChanger.getAllHighterList() }
    val noteLiveData = remember(popup) { noter.getAllNotes() }

    // Checked in order: an open share overlay only closes. Then theme 2 or 4 with handler "Menu",
    // and theme 6 with "themeSixHomeScreen", go back to their menus. Anything else, such as theme
    // 4 with another handler, opens the home route.
    val back = {
        if (customShare.targetState) {
            customShare.targetState = false
        } else if (utils.APPTHEME == 2 && utils.screenBackHandler == "Menu") {
            navController.navigate(Screen.menu.route)
        } else if (utils.APPTHEME == 6 && utils.screenBackHandler == "themeSixHomeScreen") {
            navController.navigate(Screen.themesixhomeScreen.route)
        } else if (utils.APPTHEME == 4 && utils.screenBackHandler == "Menu") {
            navController.navigate(Screen.hambarMenuScreen.route)
        } else {
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }
    }

    // The toast is driven by the toast state that the list items receive.
    alerttoast(toast, mainActivity)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDark) Color.Black else Color.White)
    ) {
        TopAppBar(backgroundColor = Color(statuebarColor)) {
            Box(modifier = Modifier.fillMaxSize()) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(onClick = back),
                    tint = Color.White
                )
                Text(
                    text = mainActivity.resources.getString(R.string.label_mylibrary),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily
                )
            }
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isDark) Color.Black else Color(statuebarColor)),
            state = stateIsGood
        ) {
            // One tab per title; each tab item gets selectTab, the bar colour and the shared list
            // state.
            items(TopAppbar_title_list.size, itemContent = { TabItemContent(selectTab, Color(statuebarColor), isDark, 0, scope, stateIsGood)(this, it) })
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Keyed on Unit, the gesture coroutine starts once and keeps the same
                    // remembered states; the tab count passed here is 3.
                    detectSwipeGestures(selectTab, TopAppbar_title_list.size, scope, offsetX, minSwipeOffset, stateIsGood)
                }
        ) {
            // drawable and text shown when the selected list is empty
            val empty = when (selectTab.value) {
                // Each tab maps to an empty-state picture and message only when its list has no
                // items; null means the list is shown alone.
                0 -> if (readAllverser.isEmpty()) R.drawable.nobookmark to R.string.nobookmarksaved else null
                1 -> if (liveverseColor.isEmpty()) R.drawable.nohighlight to R.string.no_highlight else null
                else -> if (noteLiveData.isEmpty()) R.drawable.nonotes to R.string.notes_not_yet_saved else null
            }
            if (empty != null) {
                Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painter = painterResource(id = empty.first), contentDescription = null)
                    Text(
                        text = mainActivity.resources.getString(empty.second),
                        color = if (isDark) Color.White else Color.Black,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = fonterFamily
                    )
                }
            }
            // Any tab value other than 0 or 1 shows the notes list, matching the empty check
            // above.
            when (selectTab.value) {
                0 -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(readAllverser.size, itemContent = { BookmarkListItemContent(readAllverser, mainActivity, versecondModel,
                        bibleSecondViewModels, toast, LoadIssueHanlder_mylibrary, navController)(this, it) })
                }
                1 -> LazyColumn(modifier = Modifier.fillMaxSize(), content = MyLibraryLazyColumnItems(liveverseColor, versecondModel,
                    fonterFamily, mainActivity, bibleSecondViewModels, toast, LoadIssueHanlder_mylibrary, navController))
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The colour is passed as an unsigned ARGB Long: masking with 0xFFFFFFFF drops
                    // the sign, so opaque black, -16777216 as an Int, becomes 4278190080.
                    items(noteLiveData.size, itemContent = { NoteItemContent(noteLiveData, noteLiveData, noteView, mainActivity, fonterFamily,
                        versecondModel, statuebarColor.toLong() and 0xFFFFFFFFL, 0, LoadIssueHanlder_mylibrary, navController, bibleSecondViewModels)(this, it) })
                }
            }
        }
    }

    // The dialogs come after the column so they draw above it; the delete dialogs act on the verse
    // held in mylibrary_booknum, mylibrary_chapternum and mylibrary_versenum.
    deleteBookmark(mylibrary_booknum, mylibrary_chapternum, mylibrary_versenum, mainActivity, fonterFamily, bookmarkObj)
    deleteHighter(mylibrary_booknum, mylibrary_chapternum, mylibrary_versenum, mainActivity, fonterFamily, vercolorChanger, liveverseColor,
        DeleteSelectedItemAction(selectTab, bookmarkObj, vercolorChanger, noter, calendarNote, favModel, favModel, videoViewModel))
    deleteNote(mylibrary_booknum, mylibrary_chapternum, mylibrary_versenum, mainActivity, fonterFamily, noter)
    libraryNotePopup(mainActivity, fonterFamily, statuebarColor, noteView)
    onboardingLoader(LoadIssueHanlder_mylibrary, mainActivity)
    // System back runs the same back lambda as the arrow in the top bar.
    BackHandler(onBack = back)
}
