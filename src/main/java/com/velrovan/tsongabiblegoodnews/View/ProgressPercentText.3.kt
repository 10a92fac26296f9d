/*
 * Shows reading progress as a green whole-number percentage of getcounter over tot_coun, with
 * padding of 7 dp for APPTYPE 2 and 15 dp otherwise.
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
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import kotlin.jvm.internal.Ref

internal class ProgressPercentText(
    private val getcounter: Ref.IntRef,
    private val tot_coun: Ref.IntRef
) {
    @Composable
    fun invoke() {
        Text(
            Math.round((getcounter.element * 100 / tot_coun.element).toDouble())
                .toString() + "%", modifier = Modifier.padding(if (utils.APPTYPE == 2) 7.dp else 15.dp),
            color = Color.Green,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}
