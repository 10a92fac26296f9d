/*
 * Applies a daily-verse jump as a no-argument callback: it stores the target book and chapter in
 * shared preferences, reloads the book and chapter state from storage, sets the verse state,
 * closes the dialog by clearing the shared open flag and records the current date under the
 * daily-verse key. The scroll runs in a coroutine on the supplied scope, so it completes after
 * invoke has returned.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay
import com.velrovan.tsongabiblegoodnews.view.utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Ref holders are read only when invoke runs, so values the caller assigns after construction
 * are the ones used.
 */
class Dailyversealert3114Action(
    private val listofdailyverse: Ref.ObjectRef<VerseDisplay?>,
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
        // save book position only when a daily verse was found
        if (listofdailyverse.element != null) utils.sharedHelper.putInt(
            mainActivity,
            utils.booknum_key,
            booknumNew.element
        )
        // Not covered by the guard above: with no daily verse found, the chapter still changes
        // while booknum is reloaded from the previously stored book.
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
