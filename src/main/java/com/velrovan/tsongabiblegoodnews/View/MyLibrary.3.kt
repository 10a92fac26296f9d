package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTHEME
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.APPTYPE
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.bookmarkDeleteAlert
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.dark
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.highLighAlert
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.noteAlertPopup
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.theme
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Note_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel

/**
 * Shows the bookmark-delete confirmation only while the shared popup state equals
 * bookmarkDeleteAlert, so it cannot appear together with the highlight or note popups that read
 * the same state.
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

    // Evaluated on every recomposition, even when no dialog is shown. Dark mode wins over any
    // saved theme, a saved theme wins over the APPTYPE/APPTHEME default.
    val statusBarColor =
        if (sharedHelper.getBoolean(mainActivity, dark)) {
            android.graphics.Color.parseColor("#000000")
        } else {
            // A null or empty saved theme falls back to the built-in default. A non-empty value
            // goes to parseColor, so it must be a valid color string or parseColor throws
            // IllegalArgumentException.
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
    if(commonpopupvariable.value  == bookmarkDeleteAlert){
                // The empty onDismissRequest means tapping outside or pressing back does not close
                // the dialog. Only the buttons inside the content can move the popup state on.
                AlertDialog(
                    onDismissRequest = { },
                    buttons = {
                        Card(
                            Modifier
                                .height(150.dp)
                                .width(320.dp),
                            backgroundColor = Color.White
                        ){
                            // Gets the accent color and the verse coordinates so the content can
                            // tint itself and act on the right bookmark.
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
 * Same dialog pattern as deleteBookmark, gated on highLighAlert. The removal itself is left to the
 * caller's onDeleteClick.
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
                            highlightDeleteContent(mainActivity,
                                fonterFamily,
                                statusBarColor,
                                onDeleteClick)
                        }
                    },
                    shape = RoundedCornerShape(10.dp),


                )
            }
        }


/**
 * Same dialog pattern, gated on noteAlertPopup. The note is located through booknum, chapternum
 * and versenum.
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
