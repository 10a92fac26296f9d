/*
 * Opens a note's verse. It saves the book and chapter through sharedHelper, posts navigation to
 * the home route with book, chapter, name and verse 500 ms later on the main looper, and records
 * the chapter for the library.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class NotesShowaAlertAction(
    private val mainActivity: MainActivity,
    private val item: NoteEntity,
    private val navController: NavHostController,
    private val bookname: String
) : () -> Unit {

    override fun invoke() {
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, item.booknum)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, item.chapternum)
        val handler = Handler(Looper.getMainLooper())
        val delay = 500L
        handler.postDelayed({
            // Uses the same route format as BookmarkDelayedNavigation, but raises no loading flag
            // first.
            navController.navigate(Screen.home.route + "/" + item.booknum + " /" + item.chapternum + " /" + bookname + " /" + item.versenum)
        }, delay)
        utils.libearyChapterNo = item.chapternum
    }
}
