package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

/**
 * Shows the book and chapter of the entry just before indexvalue, so indexvalue must not exceed
 * versereader.size; at zero or below the title is empty. Chapter is chapternum plus one, so a
 * stored 0 shows as chapter 1.
 */
@Composable
fun VersedisplayTitle(
    indexvalue: MutableState<Int>,
    vm: BibleViewModel,
    versereader: List<planday_activity>
) {

    Box(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.align(
                Alignment.Center,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {

            // Since it is the first time the composable is
            // initialized the value of shrunkFontSize will be 18.sp
            var shrunkFontSize = 18.sp
            // A ParagraphIntrinsics contains information on maximum,minimum
            // and minimum intrinsic width
            // For shrunkFontSize = 18.sp the maximum intrinsic width is calculated.
            val calculateIntrinsics = @Composable {
                // The lambda reads shrunkFontSize each time it is called, so calling it again
                // after shrinking measures the text at the new size.
                ParagraphIntrinsics(
                    text = if ( indexvalue.value <= 0){
                        ""
                    }else{
                        "  "+vm.getBookname(( versereader[indexvalue.value - 1].booknum.toInt()))+" ${versereader[indexvalue.value - 1].chapternum.toInt() + 1} >  "
                    },
                    style = TextStyle(
                        fontSize = shrunkFontSize,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 80.sp
                    ),
                    density = LocalDensity.current,
                    fontFamilyResolver =  createFontFamilyResolver(LocalContext.current)
                )
            }
            // First measurement is at 18sp; if that already fits, the loop below never runs.
            var intrinsics = calculateIntrinsics()

            // It represents the current density of the screen which is
            // used to convert the width limit to pixels
            val mDensity = LocalDensity.current

            // If the current size is larger then the available space
            // reduce the fontSize by 0.9 in each iteration until it fits
            while (intrinsics.maxIntrinsicWidth > with(mDensity) { 100.sp.toPx() }) {
                // Each pass scales by 0.9, so 18sp becomes 16.2, 14.58, 13.12 and so on until the
                // measured width is at most 100.sp in pixels. Empty text measures zero width, so
                // it stays at 18sp.
                shrunkFontSize *= 0.9f
                intrinsics = calculateIntrinsics()
            }
            // Return the text with the updated fontSize
            Text(
                text =  if (indexvalue.value <= 0){
                    ""
                }else{" < "+vm.getBookname((versereader[indexvalue.value - 1].booknum.toInt()))+" ${versereader[indexvalue.value - 1].chapternum.toInt() + 1} "},
                color = Color.White,
                maxLines = 1,
                fontSize = shrunkFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
            )



        }

    }
}
