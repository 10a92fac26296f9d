/*
 * Holds four shared composable lambdas: a heart icon for an AnimatedVisibility block, an empty
 * content slot, and two text labels meant for Row content. The two labels use the same font size
 * and the same regular font resource, so they match side by side.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

// Shared composable lambdas of the video player screen.
object VideoplaydemoParts {

    /**
     * This icon is the same as the one in ComposableSingletons$FavvideoplaydemoKt: 100 dp, white
     * at 0.9 alpha, with no content description.
     */
    internal val lambda_1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = Color.White.copy(alpha = 0.9f)
        )
    }

    /**
     * It draws nothing, so it fills a required content slot with empty output.
     */
    internal val lambda_2: @Composable () -> Unit = {
    }

    /**
     * The font size comes from getNonScaledSp applied to utils.default_fontSize, the same as in
     * lambda_4.
     */
    internal val lambda_3: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.label_report),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(
                Font(resId = R.font.regular)
            )
        )
    }

    /**
     * It has the same styling as lambda_3 and differs only in showing the cancel label string.
     */
    internal val lambda_4: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.label_cancel),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(
                Font(resId = R.font.regular)
            )
        )
    }
}
