/*
 * Shows how far through a book the reader is, as a green whole-number percentage of marked
 * chapters against the book's total.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

//Text view for progress mark
@Composable
fun BookProgressText(
    getcounter: Ref.IntRef,
    totCoun: Ref.IntRef,
) {
    // Integer division runs before the rounding, so the fraction is already truncated: 3 of 7
    // chapters gives 300 / 7 = 42, shown as "42%". totCoun must be non-zero.
    Text(
        Math.round((getcounter.element * 100 / totCoun.element).toDouble())
            .toString() + "%"
        ,
        Modifier.padding(15.dp),
        color = Color.Green,
        fontSize = getNonScaledSp(utils.default_fontSize),
        fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.regular)),
        textAlign = TextAlign.Center
    )

}
