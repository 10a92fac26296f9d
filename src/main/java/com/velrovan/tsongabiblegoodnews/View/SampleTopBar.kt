/*
 * Draws a colored top app bar as a lazy-list item, then a 10.dp spacer. The bar's contents come
 * from SampleTopBarContent, which is built with the navigation controller.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class SampleTopBar(private val navigationobject: NavHostController) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
            TopAppBar(
                modifier = Modifier,
                backgroundColor = Color(android.graphics.Color.parseColor("#15226D"))
            ) {
                // A new SampleTopBarContent is built on each composition and called with the app
                // bar's RowScope receiver.
                SampleTopBarContent(navigationobject)(this)
            }
            Spacer(modifier = Modifier.padding(10.dp))
    }
}
