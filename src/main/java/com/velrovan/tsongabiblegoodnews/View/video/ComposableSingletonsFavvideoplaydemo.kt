/*
 * Holds one shared composable lambda that draws a large white heart icon. Its receiver is
 * AnimatedVisibilityScope, so it is content for an AnimatedVisibility block, which decides when it
 * shows.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Shared composable lambdas of the favourite-video player screen.
object `ComposableSingletons$FavvideoplaydemoKt` {

    /**
     * The icon is 100 dp square and white at 0.9 alpha, so a little of the background shows
     * through. A null contentDescription makes accessibility services treat it as decorative.
     */
    internal val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = Color.White.copy(alpha = 0.9f)
        )
    }
}
