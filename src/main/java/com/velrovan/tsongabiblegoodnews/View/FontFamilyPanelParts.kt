/*
 * Keeps one lazy-list item lambda, built once, that shows an indeterminate progress bar across the
 * item's full width.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object FontFamilyPanelParts {
    /**
     * The LazyItemScope receiver lets it be passed straight as an item block.
     */
    @JvmField
    val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
