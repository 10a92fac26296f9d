/*
 * Returns the click handler for the next arrow. It moves the reading position forward and resets
 * the text-to-speech verse and the scroll. It then saves the position to shared preferences and
 * shows an interstitial when enough time has passed.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Next arrow of the reading screen: the step forward of goToPreviousChapter (a book for APPTYPE 2,
// else a chapter), with the same resets and the same interstitial check.
fun nextArrowClick(
    toolbarOffsetHeightPx: MutableState<Int>,
    mainActivity: MainActivity,
    indexs: MutableState<Int>,
    text: MutableState<AnnotatedString>,
    verModel: verse_viewModel,
    showtop: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    verseIndex: MutableState<Int>,
    loadinDialogAds: MutableState<Boolean>,
    pagerStateforlazycolumn: LazyListState,
): () -> Unit = {
    toolbarOffsetHeightPx.value = 0
    if (utils.APPTYPE == 2) {
        // With APPTYPE 2 the book advances and the chapter index restarts at 0; otherwise only the
        // chapter advances.
        utils.booknum.value = utils.booknum.value + 1
        chapernum.value = 0
    } else {
        chapernum.value = chapernum.value + 1
    }
    utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
    indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
    text.value = AnnotatedString(verModel.getverse(utils.booknum.value, chapernum.value, 0) ?: "")
    progress.value = true
    showtop.value = true
    coroutineScope.launch {
        scrollToFirstItem(pagerStateforlazycolumn)
    }
    utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value)
    utils.sharedHelper.putInt(mainActivity, utils.booknum_key, utils.booknum.value)
    verseIndex.value = 0
    // An interstitial at most once per R.string.Intertial hours, as on the previous arrow
    val lastAd = utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
    if (lastAd == 0L || getDuration(Calendar.getInstance().timeInMillis, lastAd) >= mainActivity.getString(R.string.Intertial).toInt()) {
        intersitial(mainActivity, loadinDialogAds)
        // The time is stored right after the request, so the next check counts from this click.
        utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
    }
}
