/*
 * Shows a rounded card with a spinner for as long as the flag is true, and removes it once the
 * caller clears the flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

// Wait dialog while loadinDialog is set.
@Composable
fun GifImageSub(loadinDialog: MutableState<Boolean>) {
    if (loadinDialog.value) {
        // onDismissRequest does nothing, so back presses and outside taps cannot close the dialog;
        // only setting loadinDialog to false does.
        Dialog(onDismissRequest = {}) {
            Card(shape = RoundedCornerShape(10.dp)) {
                CircularProgressIndicator(modifier = Modifier.padding(20.dp))
            }
        }
    }
}
