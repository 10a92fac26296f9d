/*
 * Supplies a lazy-list item spacer with 10 dp padding on every side, so it takes 20 dp each way
 * between alarm edit items.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AlarmEditItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(10.dp))
}
