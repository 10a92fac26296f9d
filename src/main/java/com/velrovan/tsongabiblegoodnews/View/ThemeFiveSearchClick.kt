/*
 * Runs a search when clicked. It raises loader at once, sets sea after a delay, clears Seachpause,
 * and records the trimmed query in the shared recendSearchview list. After each change to the
 * list, the availability flag is set and the whole list is saved through sharedHelper under
 * recentsearchListKey.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Looper
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.recentsearchListKey
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.recentsearchListKey_is_avilable
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.sharedHelper

internal class ThemeFiveSearchClick(
    private val mainActivity: MainActivity
) : () -> Unit {

    fun triggerSearch() {
        // sea becomes true 800 ms later on the main thread, while loader is set right away below.
        // The delayed task is never cancelled, so repeated clicks each schedule their own.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            sea.value = true
        }, 800)
        loader.value = true

        if (Seachpause.value) {
            Seachpause.value = false
        }

        // The three-character minimum counts trimmed text. A query such as " ab " skips the
        // history but still triggers loading.
        if (word.text.trim().length >= 3) {
            if (word.text.isNotEmpty()) {
                if (!recendSearchview.contains(word.text.trim())) {
                    if (word.text.isNotEmpty()) {
                        sharedHelper.putBoolean(
                            mainActivity, recentsearchListKey_is_avilable, true
                        )
                        if (recendSearchview.size < 10) {
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview, mainActivity, recentsearchListKey
                            )
                        } else {
                            // When the list already holds 10 or more entries, the oldest entry at
                            // index 0 is dropped before appending, so ten entries plus a new query
                            // still leave ten.
                            recendSearchview.removeAt(0)
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview, mainActivity, recentsearchListKey
                            )
                        }
                    }
                } else {
                    // A repeated query is removed from where it was and appended again. For
                    // example, "love" at index 3 moves to the end as the newest item, and the size
                    // stays the same.
                    recendSearchview.removeAt(recendSearchview.indexOf(word.text.trim()))
                    if (word.text.isNotEmpty()) {
                        sharedHelper.putBoolean(
                            mainActivity, recentsearchListKey_is_avilable, true
                        )
                        if (recendSearchview.size < 10) {
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview, mainActivity, recentsearchListKey
                            )
                        } else {
                            recendSearchview.removeAt(0)
                            recendSearchview.add(word.text.trim())
                            sharedHelper.setLists(
                                recendSearchview, mainActivity, recentsearchListKey
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Because the class implements () -> Unit, an instance can be passed directly as a click
     * callback.
     */
    override operator fun invoke() {
        triggerSearch()
    }
}
