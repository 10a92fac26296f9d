/*
 * Builds the content of a dropdown menu with two items: one shares verse text, the other shares an
 * image of the screen. The text item's click handler comes from shareTextItemClick, and the item
 * is enabled by textsharehandle. Clicking the image item sets buttonclick to false, which disables
 * the item. After 500 ms a coroutine captures screenshotState, reads utils.screenShortbitmap,
 * stores it in bitmaptest with contenttest cleared, closes the menu and popup, and opens
 * customShare. Because all the flags are MutableState, changing them recomposes these items.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.view.ScreenshotState
import com.velrovan.tsongabiblegoodnews.view.bitmaptest
import com.velrovan.tsongabiblegoodnews.view.contenttest
import com.velrovan.tsongabiblegoodnews.view.customShare
import com.velrovan.tsongabiblegoodnews.view.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AlertPopupMenuContent(
    val textsharehandle: MutableState<Boolean>,
    val buttonclick: MutableState<Boolean>,
    val indextext: String,
    val versevalue: List<verse>,
    val alertpopup: MutableState<Boolean>,
    val expand: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val screenshotState: ScreenshotState
): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the body when the composer allows it and the changed bits show nothing new. The
        // group end is still recorded so the composition stays aligned.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -984603621,
                changed,
                -1,
                "com.velrovan.tsongabiblegoodnews.view.verseeditor.alertpopup.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (imageeditingpage.kt:3143)"
            )
        }
        DropdownMenuItem( shareTextItemClick(indextext, versevalue, textsharehandle, alertpopup, expand), enabled = textsharehandle.value, content = `ComposableSingletons$ImageeditingpageKt`.lambda_12)
        // Image share: block the item for 4 s and capture the screenshot after 500 ms
        DropdownMenuItem( { buttonclick.value = false
            val handler = Handler(Looper.getMainLooper())
            // Setting buttonclick back to true re-enables the image item 4000 ms after the click,
            // which blocks repeated captures during that time.
            handler.postDelayed({
                buttonclick.value = true
            }, 4000)
            val handler3 = Handler(Looper.getMainLooper())
            // If utils.screenShortbitmap is still null after the capture, the let block is
            // skipped, so nothing is shared and the menu and popup stay open.
            handler3.postDelayed({
                coroutineScope.launch {
                    screenshotState.capture()
                    val screenShortbitmap = utils.screenShortbitmap
                    screenShortbitmap?.let {
                        contenttest = ""
                        bitmaptest = it
                        expand.value = false
                        customShare.targetState = true
                        alertpopup.value = false
                    }
                }
            }, 500) }, enabled = buttonclick.value, content = `ComposableSingletons$ImageeditingpageKt`.lambda_13)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }


}
