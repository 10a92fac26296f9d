/*
 * Supplies the two menu entries for sharing the current verse, as text or as an image. The text
 * entry's click handler is built by ShareTextAction, with the state and view models wrapped in
 * Ref.ObjectRef holders. The image entry hides the buttons, captures the screenshot controller's
 * content into bitmap, then restores the buttons and closes the menu. Each entry is enabled only
 * while its flag (textsharehandle or buttonclick) is true.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * As a ColumnScope extension, this function can only be called from column content such as the
 * DropdownMenu body.
 */
@Composable
internal fun ColumnScope.ShareBottomSheetDropdownContent(
    textsharehandle: MutableState<Boolean>,
    buttonclick: MutableState<Boolean>,
    verseviewmodels: verse_viewModel,
    BibleViewModels: BibleViewModel,
    expanded: MutableState<Boolean>,
    mainActivity: MainActivity,
    buttonHider: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    appBarScreenshotController: ScreenshotController,
    bitmap: MutableState<Bitmap?>
) {
    // ShareTextAction runs during composition and returns the onClick lambda. The Ref wrappers
    // hand it mutable holders for the current state and view models, and expanded is passed
    // directly.
    DropdownMenuItem(
        onClick = ShareTextAction(
            Ref.ObjectRef<MutableState<Boolean>>().apply { element = textsharehandle },
            Ref.ObjectRef<verse_viewModel>().apply { element = verseviewmodels },
            Ref.ObjectRef<BibleViewModel>().apply { element = BibleViewModels },
            expanded
        ),
        enabled =  textsharehandle.value ,
        content = { Text(mainActivity.baseContext.getString(R.string.SharingThisVerseAsText)) }
    )


    // Setting buttonclick to false at once disables this item, so a second tap cannot start
    // another capture before the first one ends.
    DropdownMenuItem(
        onClick = {
            buttonclick.value = false
            buttonHider.value = true

            // Hide the buttons, capture the preview, then restore the buttons
            coroutineScope.launch {
                buttonHider.value = true

                // await suspends until the capture finishes. If it throws, the lines after it do
                // not run, so buttonHider stays true and buttonclick stays false.
                val screenshot = appBarScreenshotController.captureAsync().await()
                bitmap.value = screenshot
                buttonHider.value = false
                buttonclick.value = true
                // The menu closes only after the bitmap is stored, so the preview switches to the
                // captured image as the menu disappears.
                expanded.value = false
            }
        },
        enabled =  buttonclick.value ,
        content = { Text(mainActivity.baseContext.getString(R.string.SharingThisVerseAsImage)) }
    )
}
