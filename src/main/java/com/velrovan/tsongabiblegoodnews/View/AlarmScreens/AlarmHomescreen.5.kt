package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A 50dp-wide switch that reports the requested new state through onUpdate and never changes
 * selected itself.
 */
@Composable
fun CustomToggleButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onUpdate: (Boolean) -> Unit,
    onUpdate_enable: Boolean = true,
    enableColor: Color,
    disableColor: Color,
    isDark: Boolean
) {
    val selectedModifier = modifier.width(50.dp)
    // Keyed on both inputs, so the cached lambda is rebuilt whenever selected changes and a click
    // always reports the opposite of the current state.
    val toggle = remember(onUpdate, selected) {
        { onUpdate(!selected) }
    }
    Card(
        modifier = selectedModifier.noRippleClickable_(
            enabled = onUpdate_enable,
            onClick = toggle
        ),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp
    ) {
        // The circle sits at the end when selected and at the start otherwise.
        val align = if (selected) Alignment.TopEnd else Alignment.TopStart
        Box(
            modifier = Modifier.background(
                color = if (selected)
                    enableColor
                else
                    disableColor.copy(alpha = 0.4f)
            ),
            contentAlignment = align
        ) {
            CheckCircle(Modifier.padding(5.dp), isDark)
        }
    }
}

// Extension to remove ripple
fun Modifier.noRippleClickable_(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    val action = remember(onClick) { { onClick() } }
    clickable(
        interactionSource = source,
        indication = null,
        enabled = enabled,
        onClick = action
    )
}
