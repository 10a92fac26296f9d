/*
 * Renders a radio button whose checked state comes from a flag fixed at construction and passes
 * clicks to the given callback. The button never flips itself, so showing a change needs a new
 * instance built with the updated flag.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

internal class AlarmItemsRadioButton(private val isSelectForDelete: Boolean, private val radioButtonOnClick: () -> Unit, private val isDark: Boolean) {

    @Composable
    operator fun invoke(
        thisCard: AnimatedVisibilityScope
    ) {
        // All three colours are the same, black or white by theme, so only the dot shows
        // selection.
        val colors: RadioButtonColors =
            RadioButtonDefaults.colors(
                selectedColor = if (isDark) Color.White
                else Color.Black,
                unselectedColor = if (isDark) Color.White
                else Color.Black,
                disabledColor = if (isDark) Color.White
                else Color.Black
            )
        RadioButton(
            selected = isSelectForDelete,
            onClick = radioButtonOnClick,
            colors = colors
        )
    }
}
