/*
 * Shows a white label: the selected entry's textRate, or the feedback string when nothing is
 * selected, both in the regular font at a non-scaled default size.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.tsongabiblegoodnews.R

@Composable
fun RowScope.RateusIconLabel(demo: MutableState<Int>,icons:List<icons>) {

    // -1 means no selection; any other value indexes icons directly, so it must be below
    // icons.size. Reading demo.value here recomposes the label when it changes.
    if(demo.value!=-1){
        Text(
            text = icons[demo.value].textRate,
            color = Color.White,
            fontSize = com.velrovan.tsongabiblegoodnews.getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(
                Font(
                    R.font.regular
                )
            ))
    }
    else{
        Text(
            text = stringResource(id = R.string.feedback),
            color = Color.White,
            fontSize = com.velrovan.tsongabiblegoodnews.getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(
                Font(
                    R.font.regular
                )
            ))
    }
}
