/*
 * Handles a tap on a book, branching on utils.APPTYPE: type 1 copies the book's number, title and
 * chapter count into shared fields and sets counter to true; any other type saves a new reading
 * position to preferences, then navigates home.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.Book
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

internal class BookSelectAction(
    private val index: Int,
    private val readName: Ref.ObjectRef<List<Book>>,
    private val mainActivity: MainActivity,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        if (utils.APPTYPE == 1) {
            booknumber = index
            // index must lie inside the current list, or element[index] throws
            // IndexOutOfBoundsException.
            booktitle_toalerttop = readName.element[index].title
            no_of_chapter = readName.element[index].chapter_count

            counter.value = true  // Update observable state
        } else {
            // Verse and chapter both restart at 0 for the newly chosen book.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

            utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            utils.sharedHelper.getInt(mainActivity, utils.chapternum)

            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, readName.element[index].book_num)
            utils.sharedHelper.getInt(mainActivity, utils.booknum_key)

            // Runs after 500 ms on the main thread; the route appends four "/null " segments,
            // since concatenating null yields the text "null".
            Handler(Looper.getMainLooper()).postDelayed({
                navController.navigate(Screen.home.route + "/" + null + " " + "/" + null + " " + "/" + null + " " + "/" + null)
            }, 500)
        }
    }
}
