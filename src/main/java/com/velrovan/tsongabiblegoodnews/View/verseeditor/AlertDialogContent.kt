/*
 * Draws the body of a dialog as a composable: a heavy-weight title, a description, and a green,
 * right-aligned action text. Tapping that text hides the dialog and opens this app's system
 * settings page through OpenAppSettingsOnClick. The openDialog state and the MainActivity passed
 * in are used only by that click handler.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

class AlertDialogContent(private val openDialog: MutableState<Boolean>, private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        var bebasBoldFont: FontFamily =
            FontFamily(Font(resId = R.font.regular))
        // Every text here loads R.font.regular and takes utils.default_fontSize through
        // nonScaledSp, so all three lines share one size.
        Text(
            stringResource(
                R.string.label_info
            ),
            fontWeight = FontWeight.Black,
            fontFamily = bebasBoldFont,
            fontSize = utils.default_fontSize.nonScaledSp,
            modifier = Modifier.padding(start = 20.dp, top = 10.dp)
        )
        // A Spacer with only padding takes up that padding on every side: 10.dp here gives a gap
        // 20.dp tall.
        Spacer(modifier = Modifier.padding(10.dp))
        Text(
            stringResource(
                R.string.label_info_dec
            ),
            modifier = Modifier.padding(
                start = 20.dp,
                end = 10.dp,
                top = 40.dp,
                bottom = 0.dp
            ),
            fontSize = utils.default_fontSize.nonScaledSp,
            fontFamily = FontFamily(Font(resId = R.font.regular)),
        )
        Spacer(modifier = Modifier.padding(20.dp))
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            // These locals copy the constructor values; a fresh click handler is built from them
            // each time this Text recomposes.
            var openDialog = openDialog
            var mainActivity = mainActivity
            Text(
                stringResource(
                    R.string.label_allow
                ),
                modifier = Modifier
                    .padding(end = 15.dp, bottom = 10.dp)
                    .clickable(onClick = OpenAppSettingsOnClick(openDialog, mainActivity)),
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(resId = R.font.regular)),
                textAlign = TextAlign.End,
                color = Color.Green
            )
        }
    }
}
