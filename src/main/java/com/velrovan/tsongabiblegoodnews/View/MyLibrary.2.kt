package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity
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

/**
 * One row of three equal-width buttons for a single bookmark: copy, read and share.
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
        // APPTYPE 2 leaves the chapter number out of the shared text. Otherwise the stored
        // chapternum is zero-based and is shown plus one.
        val share_key = if (utils.APPTYPE == 2) {
            ""
        } else {
            "${bookmarkslistvalues.chapternum + 1}"
        }
        // Example: chapternum 2 and versenum 4 give "<bookname> 3 : 5", then a blank line and the
        // verse text.
        val sharedverse = bookname + " " +
                share_key +
                " : ${bookmarkslistvalues.versenum + 1}\n\n" + versecontent


        // ALERTCONTENT is set before the toast flag turns on, so the toast shows the copy message.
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
                    // Phones use a fixed size of 15. Tablets use fontsizefortoppar.
                    15.getNonScaledSp()
                } else {
                    fontsizefortoppar.getNonScaledSp()
                },
                fontFamily = fonterFamily
            )
        }


        // The loading flag is set first and navigation waits 500 ms on the main looper. Book and
        // chapter are saved in the same click, before the delayed navigate runs.
        Button(
            onClick = {
                LoadIssueHanlder_mylibrary.value = true
                // Navigate to the bookmarked verse after a short delay
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        // The route carries the raw zero-based numbers, not the plus-one display
                        // values. Each later segment is joined with " /", so a space ends each
                        // value. For example, booknum 3, chapternum 2, bookname Genesis and
                        // versenum 4 give "<home route>/3 /2 /Genesis /4".
                        navController.navigate(bookmarkslistvalues.let {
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



        // Builds the same text as the copy button, from the values at click time.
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
