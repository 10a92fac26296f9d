/*
 * Shows a login page inside a dialog: a dark top bar with a close button, a progress bar, and an
 * embedded Android WebView that loads url. A remembered progress value is created here and handed
 * to AppleLoginWebViewFactory along with mainActivity, so the progress bar can react to that value
 * across recompositions. The dialog can close in two ways: onDismiss for outside taps or back
 * presses, and CloseButtonOnClick for the bar's button.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velrovan.tsongabiblegoodnews.MainActivity

@Composable
fun AppleLoginPopUp(
    url: String,
    mainActivity: MainActivity,
    onDismiss: () -> Unit,
    CloseButtonOnClick: () -> Unit
){

    /*************** progress bar ********************************************/
    val progressstate = remember { mutableStateOf(0) }

    // The dialog's whole content sits in the buttons slot, with no title or text, so the layout
    // below is all the dialog shows.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    /**************** Top bar ************************************************/
                    TopAppBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(43.dp),
                        backgroundColor = Color(android.graphics.Color.parseColor("#3d3d3d")),
                    ) {
                        // The close button gets its own callback, separate from onDismiss, so the
                        // caller can handle the two ways of closing differently.
                        AppleLoginCloseButton(CloseButtonOnClick)
                    }
                    // end of .. top bar

                    /*progress bar*/
                    if(progressstate.value != 100){
                        // With no progress argument the bar is indeterminate. Progress starts at
                        // 0, so the bar shows until the value is exactly 100. Any other value
                        // keeps it visible.
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }


                    /*********** web view ****************************************************************/
                    val factory = { context: Context -> AppleLoginWebViewFactory(url, progressstate, mainActivity).invoke(mainActivity) }
                    // The factory builds the WebView once, using mainActivity as its context in
                    // place of the lambda's context. The update lambda runs on each recomposition
                    // and passes the existing view to AppleLoginWebViewListener.
                    AndroidView(
                        factory = factory,
                        update = { AppleLoginWebViewListener(it)}
                    )


                }
            }


        },
        modifier = Modifier
            .padding(top = 10.dp, bottom = 10.dp)
    )

}
