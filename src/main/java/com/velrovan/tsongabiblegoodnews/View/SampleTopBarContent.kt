/*
 * Composable top bar content, built from the NavHostController it holds. It shows a back button, a
 * centred "Music Player" title and a button to the user-defined playlist. Both click handlers are
 * callback objects built from that controller. NavigateBackLambda pops the back stack, and
 * NavigateUserdefineLambda resets the pager and navigates.
 */
package com.velrovan.tsongabiblegoodnews.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.R

class SampleTopBarContent(private val controller: NavHostController) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // A Box overlays its children, so each one is placed by its own align modifier.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Pinned to the left edge, vertically centred; its icon comes from
            // SongsearchScreenParts.lambda_3.
            IconButton(
                onClick = NavigateBackLambda(controller),
                content = SongsearchScreenParts.lambda_3,
                modifier = Modifier.align(Alignment.CenterStart)
            )
            // Centred on the full bar width, whatever the widths of the two buttons beside it.
            Text(
                text = "Music Player",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                modifier = Modifier.align(Alignment.Center)
            )
            // Pinned to the right edge; its icon comes from SongsearchScreenParts.lambda_4.
            IconButton(
                onClick = NavigateUserdefineLambda(controller),
                content = SongsearchScreenParts.lambda_4,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}
