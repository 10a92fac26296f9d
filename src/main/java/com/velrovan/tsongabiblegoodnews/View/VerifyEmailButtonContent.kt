/*
 * Fills a button's row slot with the verify-email label in the default text color.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val VerifyEmailButtonContent: @Composable() (RowScope.() -> Unit) = {
    Text(text = "Vertify Email")
}
