/*
 * Builds a single-line text field on BasicTextField that writes every edit straight into the
 * caller's MutableState. Its decoration box lays the leading icon, the text area and the trailing
 * icon in a row, padded by the caller's start and end values in dp. The placeholder is drawn in
 * the same box as the text only while the value is empty.
 */
package com.velrovan.tsongabiblegoodnews.view.MusicPlayer.musicplayer_ExternalFunction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// A one-line text field drawn inside the caller's modifier, with icons on both sides and a
// placeholder while it is empty.
@Composable
fun CustomTextField(
    modifier: Modifier,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    placeholderText: String,
    fontSize: TextUnit,
    text: MutableState<String>,
    placeholderColor: Color,
    textColor: Color,
    cursorColor: Color,
    paddingStart: Int,
    paddingEnd: Int
) {
    BasicTextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = modifier,
        singleLine = true,
        cursorBrush = SolidColor(cursorColor),
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(start = paddingStart.dp, end = paddingEnd.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon()
                // The weight gives the text area all the width left after both icons.
                Box(modifier = Modifier.weight(1f).padding(start = 5.dp, end = 5.dp)) {
                    // The placeholder sits behind the inner field in the Box and vanishes once one
                    // character is typed.
                    if (text.value.isEmpty()) Text(text = placeholderText, color = placeholderColor, fontSize = fontSize)
                    innerTextField()
                }
                trailingIcon()
            }
        }
    )
}
