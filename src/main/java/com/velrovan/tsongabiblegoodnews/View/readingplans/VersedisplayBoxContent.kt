/*
 * Draws a one-line white label, centred in a full-size box, that names the book and chapter of the
 * entry after indexvalue in versereader, followed by " > ". The label is read from indexvalue on
 * each composition, so changing that state shows the new next entry. The text then shrinks its own
 * font until it fits on one line.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

class VersedisplayBoxContent(val indexvalue: MutableState<Int>,
                             val versereader: List<planday_activity>,
                             val vm: BibleViewModel):@Composable () -> Unit {
    @Composable
    override fun invoke() {

        Box( modifier = Modifier
            .fillMaxSize()

        ) {

            Row(
                modifier = Modifier
                    .align(Alignment.Center),
                horizontalArrangement= Arrangement.Center,
                verticalAlignment= Alignment.CenterVertically
            ) {

                // This is a multiplier on the current text style's font size, not a size in sp; 1f
                // keeps the style unchanged.
                val defaultFontSize = 1f
                // The scale is remembered across recompositions, so each shrink step builds on the
                // one before it.
                val textSize = remember { mutableStateOf(defaultFontSize) }

                Text(
                    text = when (indexvalue.value < versereader.size - 1) {
                        // The chapter number is shown one higher than the stored value, so a
                        // stored chapternum "2" is shown as 3. Both numbers come from strings via
                        // toInt().
                        true -> " ${ (vm.getBookname(  versereader[indexvalue.value + 1].booknum.toInt()))} ${(versereader[indexvalue.value + 1].chapternum.toInt() + 1)} > "
                        false -> ""
                    },

                    color = Color.White,





                    overflow = TextOverflow.Visible,

                    maxLines = 1,
                    onTextLayout = remember(textSize) {
                        { result ->
                            if (result.hasVisualOverflow) {
                                // Each layout that overflows cuts the scale by 1%, which
                                // recomposes and lays out the text again; this repeats until it
                                // fits. For example, ten steps give about 0.904.
                                textSize.value *= .99f
                            }
                        }
                    }, style = LocalTextStyle.current.copy(
                        fontSize = LocalTextStyle.current.fontSize * textSize.value
                    )
                )
            }
        }
    }
}
