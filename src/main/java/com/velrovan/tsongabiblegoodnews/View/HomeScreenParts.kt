/*
 * Holds home-screen composable pieces as static lambdas, each built once when the object loads and
 * reused across compositions. Their receiver types differ (none, LazyItemScope, RowScope), so each
 * fits only a slot with a matching scope.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R

object HomeScreenParts {
    /**
     * Draws nothing, for slots that must stay empty.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = @Composable {
    }

    /**
     * Padding of 40 dp on each side yields an empty 80 by 80 dp list item.
     */
    @JvmField
    val lambda_18: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(
            modifier = Modifier.padding(40.dp)
        )
    }

    /**
     * APPTYPE 1 picks the reading-plan placeholder and any other value picks the other drawable;
     * FillBounds stretches it, ignoring aspect ratio.
     */
    @JvmField
    val lambda_19: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(
                id = if (utils.APPTYPE == 1) R.drawable.placeholder_reading_plan
                else R.drawable.quranbookmark
            ),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * A null description keeps the arrow out of accessibility announcements.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            tint = Color.White
        )
    }

    /**
     * The green tint recolours the check glyph.
     */
    @JvmField
    val lambda_20: @Composable () -> Unit = @Composable {
        Image(
            imageVector = Icons.Default.Check,
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(Color.Green)
        )
    }

    /**
     * The RowScope receiver lets it serve as a button's content.
     */
    @JvmField
    val lambda_21: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "No",
            color = Color.White
        )
    }
}
