/*
 * Opens the home screen at a note's verse. It raises the loading flag, saves the note's book and
 * chapter through sharedHelper, and posts the navigation to the main looper with a 500 ms delay.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen

class NoteNavigationAction(
        val loadIssueHanlderMylibrary: MutableState<Boolean?>,
        val mainActivity: MainActivity,
        val noteLiveData: MutableList<NoteEntity>,
        val index: Int,
        val navController: NavHostController,
        val bookname: String?
        ): () -> Unit {
    override fun invoke() {
        loadIssueHanlderMylibrary.value =true
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key,noteLiveData[index].booknum)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, noteLiveData[index].chapternum)
        val handler = Handler(Looper.getMainLooper())
        // The navigation runs later, so the assignment to utils.libearyChapterNo below is already
        // done when the route is opened.
        handler.postDelayed({

            // An empty book name is passed when none is known
            var bookNameneedtoset=""
            if(!bookname.isNullOrEmpty())
            {
                bookNameneedtoset =  bookname
            }

            // The route has four segments: book, chapter, name and verse. Each segment after the
            // first begins with a space and a slash. For example, book 1, chapter 2, name John and
            // verse 3 give the home route plus /1 /2 /John /3.
            navController.navigate(
                    Screen.home.route + "/" + (noteLiveData[index].booknum) + " /" + noteLiveData[index].chapternum + " /" + bookNameneedtoset+" /" + (noteLiveData[index].versenum))
        }, 500)
        utils.libearyChapterNo=noteLiveData[index].chapternum

    }
}
