/*
 * An empty composable lambda, so the receiving card draws only its own background.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

internal val GuestLoginDotContent: @Composable () -> Unit =
{

}
