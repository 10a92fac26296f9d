/*
 * Click handler for sharing the selected verse as text. It builds the share string into
 * contenttest, clears bitmaptest, raises customShare, and holds textsharehandle false for one
 * second.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref

internal class ShareTextAction(
    private val textsharehandle: Ref.ObjectRef<MutableState<Boolean>>,
    private val verseviewmodels: Ref.ObjectRef<verse_viewModel>,
    private val bibleViewModels: Ref.ObjectRef<BibleViewModel>,
    private val expandedState: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        sharebottomimages.value = false
        textsharehandle.element.value = false
        // Verse text, a newline, the book name, then "chapter : verse", both shown 1-based. For
        // example, chapernum 2 and verseindex 4 give "3 : 5". When utils.APPTYPE is 2 the chapter
        // is left blank.
        contenttest = verseviewmodels.element.getverse(utils.booknum.value, chapernum.value, verseindex ) +" \n " +bibleViewModels.element.getBookname(utils.booknum.value)+ " " + (if (utils.APPTYPE == 2) "" else chapernum.value + 1) + " : " + (verseindex + 1)
        bitmaptest = null
        customShare.targetState = true
        val handler = Handler(Looper.getMainLooper())
        val textsharehandle1 = textsharehandle // Create a local val for accessing textsharehandle
        // Sets textsharehandle back to true after 1000 ms on the main looper.
        handler.postDelayed({
            textsharehandle1.element.value = true
        }, 1000L)
        expandedState.value = false
    }
}
