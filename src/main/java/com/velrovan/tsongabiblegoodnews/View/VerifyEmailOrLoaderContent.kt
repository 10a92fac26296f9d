/*
 * Switches a button's row content on registerOtpVertificationLoader: while it is false, the white
 * verify-email label shows, and while it is true, a progress spinner replaces the label.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val VerifyEmailOrLoaderContent: @Composable() (RowScope.() -> Unit) = {
    if (!registerOtpVertificationLoader) {
        Text(
            text = "Vertify Email",
            color = Color.White
        )
    } else {
        CircularProgressIndicator()
    }
}
