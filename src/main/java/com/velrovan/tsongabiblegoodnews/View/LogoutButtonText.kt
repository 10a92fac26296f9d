/*
 * Returns a RowScope content lambda, such as a Material Button's content, that draws the given
 * logout label in white text.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal fun logoutButtonText(
    logout: String,
    darkmode: Boolean,
): @Composable RowScope.() -> Unit = {

        Text(
            logout,
            color = Color.White
        )
}
