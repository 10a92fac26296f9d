/*
 * Shares the selected favourite as plain text. It builds a quote-and-author string, clears
 * bitmaptest so no image goes with it, and opens the shared share UI; textShareHandle stays false
 * for one second.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.textfavourite
import com.velrovan.tsongabiblegoodnews.view.TextQuotes.selectedIndex
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare

class ShareTextAction(
    private val textShareHandle: MutableState<Boolean>,
    private val allData: List<textfavourite>,
    private val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        textShareHandle.value = false

        // selectedIndex here is the top-level value from TextQuotes, not a MutableState. For quote
        // Q and author A the text is Q, a space, a line break, " -A", and then three trailing
        // spaces.
        val text =
            allData[selectedIndex].quotes_name + " \n -" + allData[selectedIndex].author + "   "
        expand.value = false
        bitmaptest = null
        contenttest =
            text
        customShare.targetState = true

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                textShareHandle.value = true
            },
            1000
        )
    }

}
