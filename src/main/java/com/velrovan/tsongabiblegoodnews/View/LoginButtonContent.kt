/*
 * Picks the login button's content from ApiLoaderLogin: 1 shows a spinner, 2 shows "Done", and any
 * other value shows "Login".
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val LoginButtonContent: @Composable() (RowScope.() -> Unit) = {
    if (ApiLoaderLogin == 1) {
        // The spinner keeps its default color and size rather than the white used by the text
        // states.
        CircularProgressIndicator()
    } else if (ApiLoaderLogin == 2) {
        Text(
            text = "Done",
            color = Color.White
        )
    } else {
        Text(
            text = "Login",
            color = Color.White
        )
    }
}
