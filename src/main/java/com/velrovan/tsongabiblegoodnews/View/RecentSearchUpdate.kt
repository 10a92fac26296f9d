/*
 * Reorders the recent-search list so the tapped item is last, saves it through sharedHelper, puts
 * the item in the search field, and sets sea 800ms later.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.recentsearchListKey
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper

internal class RecentSearchUpdate(
    private val text: String,
    private val mainActivity: MainActivity,
    private val pause: MutableState<Boolean>,
    private val sea: MutableState<Boolean>
) {
    
    suspend operator fun invoke() {
        // Text must already be in recendSearchview: indexOf returns -1 when it is absent, and
        // removeAt(-1) throws; with duplicates only the first copy moves.
        val item = text
        // Move the tapped search to the end of the recent list and persist it
        recendSearchview.removeAt(
            recendSearchview.indexOf(
                item
            )
        )
        // Example: [a, b, c] with a tapped becomes [b, c, a].
        recendSearchview.add(
            recendSearchview.size,
            item
        )
        sharedHelper.setLists(
            recendSearchview, mainActivity,
            recentsearchListKey
        )
        word = TextFieldValue(item)
        val handler = android.os.Handler(Looper.getMainLooper())
        // The delayed post runs on the main looper, so sea changes on the UI thread after word has
        // been updated.
        handler.postDelayed({
            sea.value = true
        }, 800)
        // Leaves pause false either way; it only writes when the value is true.
        if (pause.value) {
            pause.value = !pause.value
        }
    }
}
