/*
 * Holds process-wide mutable globals for the library, calendar-note, paging and audio screens, and
 * the My Library composables that use shared preferences and the utils companion values. myLibrary
 * stacks the library content above a banner ad inside a CustomShare wrapper. Bookmarkbuttons gives
 * each bookmark copy, read and share actions built from its zero-based chapter and verse numbers.
 * The three delete dialogs resolve a theme color from preferences and show only while the shared
 * commonpopupvariable holds their own alert key, passing that color and the verse position to
 * their content composables.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.ui.theme.five
import com.velrovan.tsongabiblegoodnews.ui.theme.four
import com.velrovan.tsongabiblegoodnews.ui.theme.one
import com.velrovan.tsongabiblegoodnews.ui.theme.six
import com.velrovan.tsongabiblegoodnews.ui.theme.three
import com.velrovan.tsongabiblegoodnews.ui.theme.two
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.ALERTCONTENT
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.CopyText
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum_key
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.chapternum
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.fontsizefortoppar
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.isTabDevice
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.libearyChapterNo
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTHEME
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.bookmarkDeleteAlert
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.dark
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.highLighAlert
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.noteAlertPopup
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.theme
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel

/**
 * Top-level vars like these live as long as the process and are reset to the initial values below
 * on every start, since nothing here persists them.
 */
var TopAppbar_title_list = ArrayList<String>()
/**
 * The calendar note date, month and year start as -1, the empty string and -1 until some screen
 * assigns them.
 */
var calendar_note_date = -1
var calendar_note_month = ""
var calendar_note_year = -1

/**
 * Book, chapter and verse for the library start at -1 and stay so until assigned.
 */
var mylibrary_booknum = -1
var mylibrary_chapternum = -1
var mylibrary_versenum = -1
var scrollhandler=0

/**
 * previouspage and Nextpage start one apart, at 0 and 1.
 */
var previouspage =0
var Nextpage =1
/**
 * Compose state holding a Long, so composables that read SongTotalTime.value recompose when it is
 * reassigned.
 */
var SongTotalTime = mutableStateOf(0L)

//Background colours used by the library screen
var LibararyBackGroundColorList= listOf(one,two,three,four,five,six)

/**
 * Compose state starting false; readers of network_status.value recompose when it flips.
 */
var network_status = mutableStateOf(false)


/**
 * The outer Column fills the screen, the weighted inner Column takes whatever height is left, and
 * the unweighted ad Box is measured at its own height, so the ad stays at the bottom.
 */
@Composable
fun myLibrary(mainActivity: MainActivity, navController: NavHostController){

    // The whole layout is passed as the content lambda of CustomShare, together with the top-level
    // bitmaptest and contenttest values.
    CustomShare(bitmap = bitmaptest, description = contenttest, mainActivity = mainActivity, content = {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start ) {

            // weight(1f) is what lets the library list shrink to make room for the ad below it;
            // without it the list could push the ad off screen.
            Column(modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                newMyLibararyScreen(mainActivity = mainActivity, navController = navController)
            }

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // The banner is requested with the status "SingleBanner" inside a full-width Box
                // aligned to the top start.
                ads_Controller().CollapsibleBannerAdView_My_Libarary(
                    mainActivity = mainActivity,
                    status = "SingleBanner"
                )

            }

        }
    })
}

/**
 * Three buttons share the row equally, each with weight 1f and 10dp padding; chapternum and
 * versenum on the bookmark are zero-based and shown plus one.
 */
@Composable
fun Bookmarkbuttons(
    bookname: String?,
    versecontent: String?,
    bookmarkslistvalues: Bookmarks,
    mainActivity: MainActivity,
    navController: NavController,
    toast: MutableState<Boolean>,
    LoadIssueHanlder_mylibrary: MutableState<Boolean>,
    fonterFamily: FontFamily
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With bookname "Book", chapternum 2, versenum 15 and APPTYPE 1 the text is "Book 3 : 16",
        // two newlines, then the verse; with APPTYPE 2 the chapter is dropped, giving "Book  : 16"
        // with two spaces, and a null bookname or versecontent is joined as the text null.
        val share_key = if (utils.APPTYPE == 2) {
            ""
        } else {
            "${bookmarkslistvalues.chapternum + 1}"
        }
        val sharedverse = bookname + " " +
                share_key +
                " : ${bookmarkslistvalues.versenum + 1}\n\n" + versecontent


        // ALERTCONTENT is set before toast becomes true, so the copied message is already in place
        // when readers of toast recompose; adchanger is also set false on each copy.
        Button(
            onClick = {
                ALERTCONTENT =
                    mainActivity.resources.getString(R.string.label_copied_successfully)
                adchanger.value = false
                toast.value = true
                CopyText(mainActivity, sharedverse)
            },
            modifier = Modifier
                .weight(1f)
                .padding(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
        ) {
            Text(
                text = mainActivity.resources.getString(R.string.daily_verse_copy),
                fontSize = if (!isTabDevice(mainActivity)) {
                    15.getNonScaledSp()
                } else {
                    fontsizefortoppar.getNonScaledSp()
                },
                fontFamily = fonterFamily
            )
        }


        // The loading flag and the preference writes happen at once on click, while navigation
        // runs 500 ms later on the main looper, so book and chapter are already stored when the
        // destination opens.
        Button(
            onClick = {
                LoadIssueHanlder_mylibrary.value = true
                // Navigate to the bookmarked verse after a short delay
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        navController.navigate(bookmarkslistvalues.let {
                            // For booknum 42, chapternum 2, bookname "Book" and versenum 15 the
                            // route is Screen.home.route plus "/42 /2 /Book /15", with a space
                            // before each later slash, so the receiving route pattern must match
                            // this exact text and the numbers stay zero-based.
                            Screen.home.route + "/" + bookmarkslistvalues.booknum +
                                    " /" + bookmarkslistvalues.chapternum +
                                    " /" + bookname +
                                    " /" + bookmarkslistvalues.versenum
                        })
                    },
                    (500).toLong()
                )
                sharedHelper.putInt(mainActivity, booknum_key, bookmarkslistvalues.booknum)
                sharedHelper.putInt(mainActivity, chapternum, bookmarkslistvalues.chapternum)
                libearyChapterNo = bookmarkslistvalues.chapternum
            },
            modifier = Modifier
                .weight(1f)
                .padding(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
        ) {
            Text(
                text = mainActivity.resources.getString(R.string.daily_verse_read),
                fontSize = if (!isTabDevice(mainActivity)) {
                    15.getNonScaledSp()
                } else {
                    fontsizefortoppar.getNonScaledSp()
                },
                fontFamily = fonterFamily
            )
        }



        // The share text is rebuilt inside the click with the same rule as the row-level
        // sharedverse, so copy and share always produce identical strings.
        Button(
            onClick = {
                val share_key = if (utils.APPTYPE == 2) {
                    ""
                } else {
                    "${bookmarkslistvalues.chapternum + 1}"
                }
                val sharedverse = bookname + " " +
                        share_key +
                        " : ${bookmarkslistvalues.versenum + 1}\n\n" + versecontent

                ShareText(mainActivity, sharedverse, mainActivity)
            },
            modifier = Modifier
                .weight(1f)
                .padding(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
        ) {
            Text(
                text = mainActivity.resources.getString(R.string.daily_verse_share),
                fontSize = if (!isTabDevice(mainActivity)) {
                    15.getNonScaledSp()
                } else {
                    fontsizefortoppar.getNonScaledSp()
                },
                fontFamily = fonterFamily
            )
        }
    }
}

/**
 * onDismissRequest does nothing, so a back press or outside tap does not close the dialog; it
 * disappears only once commonpopupvariable.value moves away from bookmarkDeleteAlert.
 */
@Composable
fun deleteBookmark(
    booknum: Int,
    chapternum: Int,
    versenum: Int,
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    bookmarkObj: Bookmark_viewModel
) {

    // Precedence is dark mode first, giving black, then a saved theme string, then a default
    // chosen by APPTYPE and APPTHEME; for example dark false, no saved theme, APPTYPE 1 and
    // APPTHEME 5 give "#043153", and parseColor throws IllegalArgumentException if the saved theme
    // text is not a valid color.
    val statusBarColor =
        if (sharedHelper.getBoolean(mainActivity, dark)) {
            android.graphics.Color.parseColor("#000000")
        } else {
            if (sharedHelper.getString(mainActivity, theme).isNullOrEmpty()) {
                android.graphics.Color.parseColor(
                    if (APPTYPE == 1)
                        if (APPTHEME == 5) "#043153" else "#3e54af"
                    else "#009000"
                )
            } else
                android.graphics.Color.parseColor(
                    sharedHelper.getString(
                        mainActivity, theme
                    )
                )
        }
    // Only one dialog can match at a time because all three compare the same commonpopupvariable
    // against different alert keys.
    if(commonpopupvariable.value  == bookmarkDeleteAlert){
                AlertDialog(
                    onDismissRequest = { },
                    buttons = {
                        Card(
                            Modifier
                                .height(150.dp)
                                .width(320.dp),
                            backgroundColor = Color.White
                        ){
                            // The book, chapter and verse go to the content together with
                            // bookmarkObj so it can act on that single bookmark.
                            bookmarkDeleteContent(mainActivity,
                                fonterFamily,
                                statusBarColor,
                                bookmarkObj,
                                booknum,
                                chapternum,
                                versenum)
                        }
                    },
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }



/**
 * Uses the same color precedence and non-dismissable dialog as deleteBookmark, but the delete
 * action comes from the caller through onDeleteClick rather than from a view model passed to the
 * content.
 */
@Composable
fun deleteHighter(
    booknum: Int,
    chapternum: Int,
    versenum: Int,
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    vercolorChanger:verseColorSaver_viewModel,
    LiveverseColor: List<versecolorSaver>,
    onDeleteClick: () -> Unit
) {

    val statusBarColor =
        if (sharedHelper.getBoolean(mainActivity, dark)) {
            android.graphics.Color.parseColor("#000000")
        } else {
            if (sharedHelper.getString(mainActivity, theme).isNullOrEmpty()) {
                android.graphics.Color.parseColor(
                    if (APPTYPE == 1)
                        if (APPTHEME == 5) "#043153" else "#3e54af"
                    else "#009000"
                )
            } else
                android.graphics.Color.parseColor(
                    sharedHelper.getString(
                        mainActivity, theme
                    )
                )
        }
    if(commonpopupvariable.value  == highLighAlert){
                AlertDialog(
                    onDismissRequest = { },
                    buttons = {
                        Card(
                            Modifier
                                .height(150.dp)
                                .width(320.dp),
                            backgroundColor = Color.White
                        ){
                            // DeleteHighterContent is called with an extra trailing pair of
                            // parentheses, so its return value is itself invoked as a function
                            // inside the Card.
                            DeleteHighterContent(mainActivity,
                                fonterFamily,
                                statusBarColor,
                                onDeleteClick)()
                        }
                    },
                    shape = RoundedCornerShape(10.dp),


                )
            }
        }


/**
 * Shown only while commonpopupvariable.value equals noteAlertPopup, with the same color precedence
 * and a dismiss request that does nothing.
 */
@Composable
fun deleteNote(
    booknum: Int,
    chapternum: Int,
    versenum: Int,
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    noter: Note_viewModel
) {

    val statusBarColor =
        if (sharedHelper.getBoolean(mainActivity, dark)) {
            android.graphics.Color.parseColor("#000000")
        } else {
            if (sharedHelper.getString(mainActivity, theme).isNullOrEmpty()) {
                android.graphics.Color.parseColor(
                    if (APPTYPE == 1)
                        if (APPTHEME == 5) "#043153" else "#3e54af"
                    else "#009000"
                )
            } else
                android.graphics.Color.parseColor(
                    sharedHelper.getString(
                        mainActivity, theme
                    )
                )
        }
    if (commonpopupvariable.value == noteAlertPopup) {

        AlertDialog(
            onDismissRequest = { },
            buttons = {
                Card(
                    modifier = Modifier
                        .height(150.dp)
                        .width(320.dp),
                    backgroundColor = Color.White
                ) {
                    // The note view model and the zero-based book, chapter and verse numbers are
                    // handed to the content so it can target that verse's note.
                    noteDeleteContent(
                        mainActivity, fonterFamily,
                        statusBarColor,
                        noter, booknum, chapternum, versenum
                    )
                }
            },
            shape = RoundedCornerShape(10.dp),

            )
    }
}
