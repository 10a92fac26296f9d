/*
 * Steps the reader back one unit and resets the screen for it. When utils.APPTYPE is 2 it moves to
 * the previous book at chapter 0; otherwise it moves to the previous chapter of the current book.
 * Both paths run in the same order: reset the saved TTS verse, load the first verse of the target
 * into text, raise the progress and top-bar flags, scroll the list to the top, save the new
 * position, maybe show an interstitial, and refresh markbutton from the mark view model. State is
 * shared through globals in utils, chapernum, progress and markbutton, plus the Compose states
 * passed in.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.mark_viewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun goToPreviousChapter(
    toolbarOffsetHeightPx: MutableState<Int>,
    mainActivity: MainActivity,
    indexs: MutableState<Int>,
    text: MutableState<AnnotatedString>,
    verModel: verse_viewModel,
    showtop: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    verseIndex: MutableState<Int>,
    loadinDialogAds: MutableState<Boolean>,
    marker: mark_viewModel,
    pagerStateforlazycolumn: LazyListState,
) {

    toolbarOffsetHeightPx.value = 0

    if (utils.APPTYPE == 2) {
        // Only the book changes here. The chapter is saved as 0 further down, so the previous book
        // opens at its first chapter.
        utils.booknum.value = utils.booknum.value - 1
        //set current ttsverse to default...
        utils.sharedHelper!!.putInt(mainActivity, utils.tts_currentverse, 0)

        // Reading the stored value back keeps indexs in step with what was just saved.
        indexs.value = utils.sharedHelper!!.getInt(
            mainActivity, utils.tts_currentverse
        )
        // A null or empty verse leaves text as an empty string, so text always gets a value.
        if (!verModel.getverse(utils.booknum.value, 0, 0).isNullOrEmpty()) {
            text.value =
                AnnotatedString(verModel.getverse(utils.booknum.value, 0, 0) ?: "")
        } else {
            text.value = AnnotatedString("")
        }
        progress.value = true
        showtop.value = true
        // scrollToItem is a suspend function, so the scroll runs in the given scope and does not
        // block this handler.
        coroutineScope.launch {
            scrollToFirstItem(pagerStateforlazycolumn)

        }

        utils.sharedHelper!!.putInt(mainActivity, utils.chapternum, 0)

        utils.sharedHelper!!.putInt(
            mainActivity,
            utils.booknum_key, utils.booknum.value
        )
        verseIndex.value = 0

        //DIspplay Ads after certain period
        if (utils.sharedHelper!!.getLong(mainActivity, utils.AD_KEY) == 0.toLong()) {

            // An AD_KEY of 0 means no ad time has been stored yet. The first navigation shows an
            // ad at once and records the current time in milliseconds.
            intersitial(mainActivity, loadinDialogAds)

            utils.sharedHelper!!.putLong(
                mainActivity, utils.AD_KEY, Calendar.getInstance().getTimeInMillis()
            )
        } else {
            var ad_calHour: Long = getDuration(
                Calendar.getInstance().getTimeInMillis(),
                utils.sharedHelper!!.getLong(mainActivity, utils.AD_KEY)
            )


            // The ad repeats only once getDuration for now and the stored time reaches the integer
            // in R.string.Intertial. toInt throws if that resource is not a plain integer. The
            // stored time is reset only when an ad is shown.
            if (ad_calHour >= mainActivity.getString(R.string.Intertial).toInt()) {
                intersitial(mainActivity, loadinDialogAds)

                utils.sharedHelper!!.putLong(
                    mainActivity, utils.AD_KEY, Calendar.getInstance().getTimeInMillis()
                )
            }
        }
        // get finder for checking markus read exist
        markbutton = marker.finder(utils.booknum.value, 0)
    } else {

        //set current ttsverse to default...

        utils.sharedHelper!!.putInt(mainActivity, utils.tts_currentverse, 0)
        indexs.value = utils.sharedHelper!!.getInt(
            mainActivity, utils.tts_currentverse
        )
        //Refresh the content

        if (!verModel.getverse(
                utils.booknum.value,
                chapernum.value - 1,
                0
            ).isNullOrEmpty()
        ) {

            // chapernum still holds the old chapter here, so chapernum - 1 already names the
            // target. From chapter 5, for example, this loads verse 0 of chapter 4.
            text.value =
                AnnotatedString(verModel.getverse(utils.booknum.value, chapernum.value - 1, 0) ?: "")
        } else {
            text.value = AnnotatedString("")
        }

        progress.value = true
        showtop.value = true
        coroutineScope.launch {
            scrollToFirstItemAgain(pagerStateforlazycolumn)

        }

        // The decrement comes after the text step, which already used chapernum - 1. Moving it
        // earlier would make that step skip a chapter.
        chapernum.value = chapernum.value - 1
        utils.sharedHelper!!.putInt(
            mainActivity,
            utils.chapternum, chapernum.value
        )
        verseIndex.value = 0
        if (utils.sharedHelper!!.getLong(mainActivity, utils.AD_KEY) == 0.toLong()) {
            intersitial(mainActivity, loadinDialogAds)

            utils.sharedHelper!!.putLong(
                mainActivity, utils.AD_KEY, Calendar.getInstance().getTimeInMillis()
            )
        } else {
            var ad_calHour: Long = getDuration(
                Calendar.getInstance().getTimeInMillis(),
                utils.sharedHelper!!.getLong(mainActivity, utils.AD_KEY)
            )


            if (ad_calHour >= mainActivity.getString(R.string.Intertial).toInt()) {
                intersitial(mainActivity, loadinDialogAds)

                utils.sharedHelper!!.putLong(
                    mainActivity, utils.AD_KEY, Calendar.getInstance().getTimeInMillis()
                )
            }
        }
        // This lookup runs after the decrement, so the read-mark state matches the chapter now
        // shown.
        markbutton =
            marker.finder(
                utils.booknum.value,
                chapernum.value
            )
    }
}
