/*
 * Fills a button's row slot with a fixed white "Set Password" label, with no loading or done
 * state.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val SetPasswordButtonContent: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = "Set Password",
        color = Color.White
    )
}
