/*
 * Draws the read-aloud speed picker as a white card. A header row shows the current rate from
 * range with a close button, and under it is a row of five rate choices, each wired to its own
 * SpeechRate action. Every action gets the same verse wrapper, index state and visible flag. The
 * LaunchedEffect is the one place where a cleared flag becomes a call to onDismiss.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.texttospeech.texttospeechMainViewmodel
import kotlin.jvm.internal.Ref

// Speech-rate menu of the read-aloud popup. A rate tap or the close button clears `visible`,
// which hands the closing on to onDismiss.
@Composable
fun slider(
    texttospeechviewmodel: texttospeechMainViewmodel,
    mainActivity: MainActivity,
    list: List<verse>,
    index: MutableState<Int>,
    onDismiss: () -> Unit
) {
    // The flag is remembered, so it survives recomposition. It starts at true, so the effect below
    // does nothing on first composition.
    val visible = remember { mutableStateOf(true) }
    // Keyed on the flag, the effect restarts each time it changes. For example, when it goes true
    // to false, the flag is set back to true before onDismiss runs, so the popup can be dismissed
    // again. That reset restarts the effect once more, and this time it finds the flag true and
    // stops.
    LaunchedEffect(visible.value) {
        if (!visible.value) {
            visible.value = true
            onDismiss()
        }
    }
    // The rate actions take the verses through a Ref.ObjectRef holder. A new holder wrapping list
    // is built on each recomposition.
    val verses = Ref.ObjectRef<List<verse>>().apply { element = list }
    // Each label is compared with range.value further down to pick the highlighted choice. A label
    // only matches when the text in range is the same exact string, such as "0.75".
    val rates = listOf(
        "0.5" to SpeechRate0Point5Action(texttospeechviewmodel, mainActivity, verses, index, visible),
        "0.75" to SpeechRate0Point75Action(texttospeechviewmodel, mainActivity, verses, index, visible),
        "1" to SpeechRate1Action(texttospeechviewmodel, mainActivity, verses, index, visible),
        "1.5" to SpeechRate1Point5Action(texttospeechviewmodel, mainActivity, verses, index, visible),
        "2" to SpeechRate2Action(texttospeechviewmodel, mainActivity, verses, index, visible)
    )
    Card(backgroundColor = Color.White, elevation = 10.dp) {
        Column(modifier = Modifier.padding(5.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the active rate with an x suffix, for example "1.5x".
                Text(
                    text = "${range.value}x",
                    modifier = Modifier.padding(start = 10.dp),
                    fontSize = getNonScaledSp(13)
                )
                TexttospeechIconButton(visible) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                // The pair equal to range.value is drawn bold in #59A1D8 and the others black. If
                // range holds text that matches no label, such as "1.0", no choice is highlighted.
                rates.forEach { (rate, action) ->
                    Text(
                        text = "${rate}x",
                        modifier = Modifier
                            .clickable(onClick = action)
                            .padding(10.dp),
                        color = if (range.value == rate) Color(android.graphics.Color.parseColor("#59A1D8")) else Color.Black,
                        fontSize = getNonScaledSp(15),
                        fontWeight = if (range.value == rate) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }
}
