/*
 * Opens a highlighted verse from the library: raises the loading flag, stores its book and
 * chapter, then navigates to the reading screen at that verse half a second later.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.navigation.Screen
import kotlin.jvm.internal.Ref

/**
 * index must lie within LiveverseColor, and bookname is read only when the navigation runs.
 */
class OpenHighlightedVerseAction(private val LoadIssueHanlder_mylibrary: Ref.ObjectRef<MutableState<Boolean>>, private val mainActivity: MainActivity, private val LiveverseColor: List<versecolorSaver>, private val index: Int, private val navController: NavHostController, private val bookname: Ref.ObjectRef<String?>) : () -> Unit {

    override fun invoke() {

        LoadIssueHanlder_mylibrary.element.value = true

        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, LiveverseColor[index].booknum)
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, LiveverseColor[index].chapternum)

        val h = Handler(Looper.getMainLooper())
        // Runs 500 ms later, so setLibearyChapterNo below has already run by then.
        h.postDelayed({
            // Segments after the first are joined with " /"; book 3, chapter 0, no name and verse
            // 7 give route + "/3 /0 / /7".
            navController.navigate(
                Screen.home.route + "/" + LiveverseColor[index].booknum +
                        " /" + LiveverseColor[index].chapternum +
                        " /" + (if (bookname.element.isNullOrEmpty()) "" else bookname.element) +
                        " /" + LiveverseColor[index].versenum
            ) // navigating from one screen to another screen with actual route
        }, 500)

        utils.setLibearyChapterNo(LiveverseColor[index].chapternum)
    }
}
