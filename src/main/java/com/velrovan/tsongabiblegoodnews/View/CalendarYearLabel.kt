/*
 * Draws one centred year label whose year is 2017 plus index, coloured by comparing it with the
 * current year and the selected festival year.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

import kotlin.jvm.internal.Ref

class CalendarYearLabel(
    private val index: Int,
    private val festival_year: Ref.ObjectRef<MutableState<Int>>
) {
    @Composable
    operator fun invoke() {
        val index = index
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(
                    text = (2017 + index).toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color =if(current_year_format.format(System.currentTimeMillis())
                            .compareTo((2017 + index).toString())>0){
                        Color.LightGray}
                    else {if ((2017 + index) == festival_year.element.value) {

                        Color.White
                    } else {
                        Color.Black
                    }},
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )

            }
        )
    }
}
