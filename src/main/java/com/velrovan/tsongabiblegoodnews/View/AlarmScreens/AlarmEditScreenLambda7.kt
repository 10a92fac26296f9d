/*
 * Empty composable slot that draws nothing when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.runtime.Composable

internal val AlarmEditScreenLambda7: @Composable () -> Unit = { }
