/*
 * Emits nothing; fills a composable slot that should stay empty.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.Composable

val homeEmptySlot: @Composable () -> Unit = {

}
