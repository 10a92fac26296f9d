/*
 * Renders one row of the built-in tone list for a reflected field, labelled with field.name. A tap
 * on the row and a tap on its radio button both run onClick. The trailing button swaps its icon
 * and handler on enabled, so the caller's playback state decides whether it offers play or stop.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.lang.reflect.Field

// Name of the tone picked from the app's own sounds (res/raw).
var name by mutableStateOf("")

// One tone of the app's own sounds: pick it, and play or stop its preview.
@Composable
fun MusicItems(
    field: Field,
    onClick: () -> Unit,
    selected: Boolean,
    onPlayEnabled: () -> Unit,
    enabled: Boolean,
    onNotPlaying: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        // weight(1f) gives the name all the space between the radio button and the play button, so
        // the icon stays at the end.
        Text(text = field.name, modifier = Modifier.weight(1f))
        // When enabled is true it shows the play icon and runs onPlayEnabled. When false it shows
        // the pause icon and runs onNotPlaying.
        IconButton(
            onClick = if (enabled) onPlayEnabled else onNotPlaying,
            content = if (enabled) AlarmTonePlayIcon else AlarmTonePauseIcon
        )
    }
}
