/*
 * Measures the current book name for the top bar without drawing it. It builds ParagraphIntrinsics
 * from that name, padded with a space on each side, and the caller's shrunk font size, in SemiBold
 * regular font, centred. A caller can then read the widths it reports.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel

@Composable
internal fun topAppBarHideCalculateIntrinsics(
    vm: BibleViewModel,
    shrunkFontSize: TextUnit,
): ParagraphIntrinsics {
    // The padding spaces count toward the measured width.
    return ParagraphIntrinsics(
        text = " ${vm.getBookname(utils.booknum.value)} ",
        style = TextStyle(
            fontSize = shrunkFontSize,
            fontWeight = FontWeight.SemiBold,
            lineHeight = getNonScaledSp(80),
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.regular))
        ),
        density = LocalDensity.current,
        fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
    )
}
