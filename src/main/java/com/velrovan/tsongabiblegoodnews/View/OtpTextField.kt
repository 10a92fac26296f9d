/*
 * A digit-only code entry. One BasicTextField holds the text, and its decoration box draws
 * otpCount fixed-width boxes, one for each character. The caller owns the text: the field reports
 * edits it accepts through onOtpTextChange and shows whatever otpText is passed back in.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// A code field of otpCount digit boxes; onOtpTextChange gets the text and whether it is complete.
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    onOtpTextChange: (String, Boolean) -> Unit
) {
    // The value is rebuilt from otpText on each composition, with the selection collapsed at the
    // end of the text.
    BasicTextField(
        modifier = modifier,
        value = TextFieldValue(otpText, selection = TextRange(otpText.length)),
        onValueChange = {
            if (it.text.length <= otpCount && it.text.all { c -> c.isDigit() }) {
                // An edit longer than otpCount, or with any non-digit, is dropped without a
                // callback, so otpText keeps its old value. The flag is true only at exactly
                // otpCount digits: with 6, "12345" gives false and "123456" gives true.
                onOtpTextChange(it.text, it.text.length == otpCount)
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Box index shows the character at that position or stays empty. The box at index
                // == otpText.length, the next one to fill, gets the darker border, so when every
                // box is full none is highlighted.
                repeat(otpCount) { index ->
                    Text(
                        text = otpText.getOrNull(index)?.toString() ?: "",
                        modifier = Modifier
                            .width(36.dp)
                            .border(1.dp, if (index == otpText.length) Color.DarkGray else Color.LightGray, RoundedCornerShape(8.dp))
                            .padding(vertical = 6.dp),
                        fontSize = 20.sp,
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}
