/*
 * Applies a daily-verse jump as a no-argument callback without checking whether a verse was found:
 * it stores the target book and chapter, reloads the book and chapter state from shared
 * preferences, sets the verse state, closes the dialog and records the current date under the
 * daily-verse key. Because booknum and chapterNum are read back from storage, they hold whatever
 * putInt saved. In theme 5 the coroutine first animates the row to index 1, then jumps the verse
 * list to versenumNew as an item index; both run after invoke returns.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Dailyversealert6114Action(
    private val mainActivity: MainActivity,
    private val booknumNew: Ref.IntRef,
    private val chapterNumNew: Ref.IntRef,
    private val booknum: MutableState<Int>,
    private val chapterNum: MutableState<Int>,
    private val currentDate: String,
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val versenum: MutableState<Int>,
    private val versenumNew: Ref.IntRef,
    private val open: Ref.ObjectRef<MutableState<Boolean>>,
    private val themefiveLazyRowstate: LazyListState,
    private val pagerStateforlazycolumn: LazyListState,
) : Function0<Unit> {

    override fun invoke() {
        // always save book position in the shared preference
        utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            booknumNew.element
        )
        utils.sharedHelper.putInt(
            mainActivity,
            utils.chapternum,
            chapterNumNew.element
        )
        booknum.value =
            utils.sharedHelper.getInt(
                mainActivity,
                utils.booknum_key
            )
        chapterNum.value =
            utils.sharedHelper.getInt(
                mainActivity,
                utils.chapternum
            )
        // Keeps the shared chapter field in step with the reloaded chapter state.
        utils.libearyChapterNo = chapterNum.value

        utils.sharedHelper.putString(
            mainActivity,
            utils.DAILYVERSE_KEY,
            currentDate
        )
        scope.element.launch {
            if (utils.APPTHEME == 5) {
                themefiveLazyRowstate.animateScrollToItem(
                    1
                )
            }
            pagerStateforlazycolumn.scrollToItem(versenumNew.element)
        }
        versenum.value = versenumNew.element
        open.element.value = false
        utils.sharedHelper.putString(
            mainActivity,
            utils.DAILYVERSE_KEY,
            currentDate
        )
    }
}
