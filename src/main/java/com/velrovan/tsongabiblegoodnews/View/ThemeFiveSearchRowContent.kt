/*
 * Builds one search row: a single-line text field bound to the shared word value, beside a
 * coloured square button with a white search icon. The keyboard's Search key and the button
 * trigger separate action objects, both built with the activity. Font, status-bar colour and
 * keyboard controller come in through the constructor.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

import kotlin.jvm.internal.Ref

/**
 * fonterFamily is a mutable reference, so each composition uses whatever font its element holds at
 * that moment. statuebarColor is an ARGB integer used as the button background. keyboardController
 * may be null and is only passed on to the search action.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class ThemeFiveSearchRowContent(
    private val mainActivity: MainActivity,
    private val fonterFamily: Ref.ObjectRef<FontFamily>,
    private val statuebarColor: Int,
    private val keyboardController: SoftwareKeyboardController?
) {

    @Composable
    operator fun invoke() {
        // The field takes weight 1f, which is all the width the 45 dp button leaves, and both
        // children share one height: 70 dp when utils.isTabDevice is true, otherwise 60 dp. For
        // example, a 360 dp row gives the field 315 dp.
        Row {
            // The field shows word and writes each edit back into it. While word is empty it shows
            // ThemeFiveSearchIconContent as a placeholder. Its text uses a fixed 20 sp size from
            // getNonScaledSp, and pressing Search runs ThemeFiveSearchSearchAction. Indicator
            // lines are transparent in every state.
            TextField(
                value = word,
                onValueChange = {
                    word = it
                },
                modifier = Modifier.weight(1f).then(
                    Modifier.height(
                        (if (utils.isTabDevice(mainActivity)) 70 else 60).dp
                    )
                ),
                textStyle = TextStyle(
                    fontSize = getNonScaledSp(20),
                    fontFamily = fonterFamily.element
                ),
                placeholder = { ThemeFiveSearchIconContent(mainActivity, fonterFamily)() },
                trailingIcon = ComposableSingletons_Theme_Five_searchKt.lambda_2,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = ThemeFiveSearchSearchAction(keyboardController, mainActivity)
                ),
                maxLines = 1,
                interactionSource = source,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Gray,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // Search button next to the text field
            Box(
                Modifier.width(45.dp).then(
                    Modifier.height(
                        (if (utils.isTabDevice(mainActivity)) 70 else 60).dp
                    )
                ).clickable(onClick = ThemeFiveSearchButtonAction(mainActivity))
                    .background(Color(statuebarColor))
            ) {
                // The tap is handled by the box's clickable, not by this icon, which has an empty
                // content description.
                Icon(
                    Icons.Default.Search,
                    "",
                    Modifier.padding(6.dp).align(Alignment.Center),
                    Color.White
                )
            }
        }
    }
}
