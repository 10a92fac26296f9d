/*
 * Opens a bookmark. It raises the loading flag and schedules BookmarkDelayedNavigation on the main
 * looper for 500 ms later. In the meantime it saves the book and chapter through sharedHelper and
 * sets the library chapter field.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Bookmarks
import com.velrovan.tsongabiblegoodnews.MainActivity

class BookmarkOpenAction(
    private val loadIssueHanlder_mylibrary: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val item: Bookmarks,
    private val navController: NavHostController,
    private val bookname: String?
) : () -> Unit {

    override fun invoke() {
        loadIssueHanlder_mylibrary.value = true
        val handler = Handler(Looper.getMainLooper())
        val delay = 500L // in milliseconds

        // postDelayed returns at once, so the three writes below finish before the navigation
        // runs.
        handler.postDelayed(BookmarkDelayedNavigation(navController, item, bookname), delay)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, item.booknum)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, item.chapternum)
        utils.libearyChapterNo = item.chapternum
    }
}
