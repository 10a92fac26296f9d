/*
 * Shows a modal "please wait" dialog with a spinner for as long as the caller's load state is
 * true. The dialog has no way to close itself, so the caller must set load back to false to remove
 * it.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R

// A loading dialog shown while load is true; it can't be dismissed by the user.
@Composable
fun onboardingLoader(load: MutableState<Boolean>, mainActivity: MainActivity) {
    if (load.value) {
        // The empty dismiss handler ignores back presses and taps outside the dialog, which leaves
        // load as the only switch.
        Dialog(onDismissRequest = {}) {
            Card(shape = RoundedCornerShape(10.dp)) {
                // The spinner and the localized text sit side by side, centred vertically, with 20
                // dp between them.
                Row(modifier = Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator()
                    Text(
                        text = mainActivity.getString(R.string.label_please_wait),
                        modifier = Modifier.padding(start = 20.dp)
                    )
                }
            }
        }
    }
}
