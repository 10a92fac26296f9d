/*
 * Shows a message dialog while openalert is true. The same state is what the confirm button's
 * handler receives, so showing and closing both go through that one flag. The text slot stacks the
 * message above a banner ad, and the button takes the reading plan theme colour.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity

// A message dialog with a banner ad; only its dismiss button closes it.
@Composable
fun alertdialogue(openalert: MutableState<Boolean>, mainActivity: MainActivity, content: String) {
    // When openalert becomes false the dialog leaves composition, which is how it closes.
    if (openalert.value) {
        // In Compose, a tap outside the dialog or the back key calls onDismissRequest, and here
        // that handler is AlertdialogueDismissNoOp.
        AlertDialog(
            onDismissRequest = AlertdialogueDismissNoOp,
            text = {
                Column {
                    // The message text has a 10dp bottom padding that separates it from the ad
                    // below.
                    Text(content, modifier = Modifier.padding(bottom = 10.dp))
                    // The ad sits inside the text slot, so it scrolls and sizes with the message
                    // rather than with the buttons.
                    AlertdialogueBannerAd(mainActivity)
                }
            },
            confirmButton = {
                Button(
                    onClick = AlertdialogueBookmarkDismiss(openalert),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(readingplanThemeColor(mainActivity)))
                ) {
                    // The button label comes from AlertdialogueDismissText using the activity's
                    // resources.
                    AlertdialogueDismissText(mainActivity)
                }
            }
        )
    }
}
