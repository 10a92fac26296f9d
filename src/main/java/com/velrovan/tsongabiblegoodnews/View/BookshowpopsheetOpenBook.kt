/*
 * Click action for a book entry. It captures the index, a book-list supplier, the activity and the
 * navigation controller when it is built, and does its work when invoked as a no-argument
 * function. Depending on APPTYPE, it either sets shared menu variables and then flips counter, or
 * writes a fresh reading position to preferences and navigates home.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen

internal class BookshowpopsheetOpenBook(
    private val index: Int,
    private val readName: () -> List<Book>,
    private val mainActivity: MainActivity,
    private val navController: NavController
) : () -> Unit {

    // App type 1 updates the shared menu state; other types store the selected book and navigate home after a short delay.
    override fun invoke() {
        // The early return keeps this path away from preferences and navigation. counter is set
        // only after booknumber, the title and the chapter count are assigned.
        if (utils.APPTYPE == 1) {
            booknumber = index
            booktitle_toalerttop = readName()[index].title
            no_of_chapter = readName()[index].chapter_count
            counter.value = true
            return
        }
        // Verse and chapter are reset to 0 before book_num is stored, so the chosen book starts
        // from its beginning. The get calls after each put discard their results.
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
        utils.sharedHelper.getInt(mainActivity, utils.chapternum)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, readName()[index].book_num)
        utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
        // The navigation is posted to the main looper 500 ms later, so it runs on the main thread
        // after invoke has returned. The literal "/null" segments are appended to the home route.
        Handler(Looper.getMainLooper()).postDelayed({
            navController.navigate(Screen.home.route + "/null /null /null /null")
        }, 500L)
    }
}
