/*
 * Draws one slot of an image chooser, chosen by index. Slot 0 shows an upload icon. Clicking it
 * stores a time-based value in previous_index, launches the image picker and selects slot 0 in
 * imageindex. Every other slot shows verseeditorvalue[index - 1].image, loaded asynchronously
 * through Coil. Clicking one of those slots saves the prior selection in previous_index, resets
 * utils.position to 0 and selects that slot. The click lambda for those slots is remembered and
 * rebuilt only when imageindex or index changes.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil.compose.rememberAsyncImagePainter

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

import java.util.Calendar

private class ChooseImageSlotContent(
    val index: Int,
    val imageindex: MutableState<Int>,
    val dirty: Int,
    val dirty1: Int,
    val launcher: ManagedActivityResultLauncher<String, Uri>
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -358511542,
                changed,
                -1,
                "com.velrovan.tsongabiblegoodnews.view.verseeditor.chooseimageview.<anonymous>.<anonymous>.<anonymous> (imageeditingpage.kt:222)"
            )
        }
        // Slot 0 is the upload button, the other slots show the category images
        if (index == 0){
            composer.startReplaceableGroup(141674945)
            val painter = painterResource(R.drawable.upload_gray)
            val contentScale = ContentScale.FillBounds

            // The current time in milliseconds is truncated to Int, keeping only its low 32 bits.
            // The result may be negative and is not a slot number.
            val modifier2 = Modifier.clickable { previous_index = Calendar.getInstance().getTimeInMillis().toInt()
                launcher.launch("image/*")
                imageindex.value = index
            }

            Image(painter, null, modifier2, contentScale = contentScale)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(141675617)
            // Slots are offset by one against verseeditorvalue, so slot 1 shows element 0. An
            // index larger than the list size makes get throw.
            val preIndex = verseeditorvalue.get(index-1)
            val image = preIndex.image
            composer.startReplaceableGroup(1998134191)
            sourceInformation(composer, "C(rememberImagePainter)")
            val painter = rememberAsyncImagePainter(image)
            composer.endReplaceableGroup()

            val contentScale = ContentScale.FillBounds

            composer.startReplaceableGroup(511388516)
            sourceInformation(composer, "CC(remember)P(1,2):Composables.kt#9igjgp")
            // The non-short-circuit or makes both changed calls run on every composition.
            val invalid = composer.changed(imageindex) or composer.changed(index)
            var value = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                value = {
                    if (imageindex.value != null) {
                        utils.position = 0
                        // The old selection is saved before imageindex moves to this slot, so
                        // previous_index and imageindex hold the previous and the new choice.
                        previous_index = imageindex.value
                        imageindex.value = index
                    }
                }
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            val kFunction = value as Function0<Unit>
            val modifier3: Modifier = Modifier
            val modifier2 = modifier3.clickable(onClick = kFunction)

            Image(painter, "", modifier2, contentScale = contentScale)
            composer.endReplaceableGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
