/*
 * Opens a highlighted verse in the home screen. It raises the loading flag, schedules navigation
 * half a second later on the main looper, and meanwhile stores the book and chapter through
 * utils.sharedHelper and in utils.libearyChapterNo.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class HighLightedOpenAction(
    private val liveverseColor: List<versecolorSaver>,
    private val index: Int,
    private val loadIssueHanlderMylibrary: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val bookname: String?
) : () -> Unit {
    override fun invoke() {
        val colorVerse = liveverseColor[index]
        loadIssueHanlderMylibrary.value = true
        val handler = Handler(Looper.getMainLooper())
        // The writes below run before this delayed block does. The route uses the raw stored
        // numbers with no +1, so book 40, chapter 4, name "Name" and verse 7 give the home route
        // followed by "/40 /4 /Name /7".
        handler.postDelayed({
            val destination = Screen.home.route + "/" + colorVerse.booknum + " /" + colorVerse.chapternum + " /" + bookname + " /" + colorVerse.versenum

            navController.navigate(destination)
        }, 500)
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            colorVerse.booknum
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            colorVerse.chapternum
        )
        utils.libearyChapterNo = colorVerse.chapternum
    }
}
