/*
 * Click handler that opens the verse at one position of allBooksContent. It records the book and
 * chapter through sharedHelper, updates libearyChapterNo, and then navigates to the home screen
 * with the verse in the route after a delay.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper

import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.booknum_key
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.chapternum
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.libearyChapterNo
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper

internal class OpenVerseAction(
    private val mainActivity: MainActivity,
    private val index: Int,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * allBooksContent[index] is read now and again when the delayed navigation runs, so index must
     * still be in range at both times.
     */
    override fun invoke() {
        sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        sharedHelper.putInt(mainActivity, booknum_key, allBooksContent[index].book_num)
        sharedHelper.putInt(mainActivity, chapternum, allBooksContent[index].chapter_num)
        libearyChapterNo = allBooksContent[index].chapter_num
        // Navigation is posted to the main looper 500 ms later. For book 43, chapter 3 and verse
        // 16 with title T, the route is the home route followed by "/43 /3 /T /16". A book with no
        // match in biblebooks puts the text null where the title goes.
        Handler(Looper.getMainLooper()).postDelayed({
            navController.navigate(Screen.home.route + "/" + allBooksContent[index].book_num + " /" + allBooksContent[index].chapter_num + " /" + biblebooks.firstOrNull { it.book_num == allBooksContent[index].book_num }?.title + " /" + allBooksContent[index].verse_num)
        }, 500)
      
    }
}
