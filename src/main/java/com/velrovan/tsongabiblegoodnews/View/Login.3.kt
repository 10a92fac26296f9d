/*
 * Builds the top part of a login sheet as one composable: a centered column stacking a close
 * control, a large store image and the bold app title. The only state it touches is the passed
 * transition state. The close control hands that state to hideLoginPageBottom from a coroutine
 * launched in the passed scope, so the caller must supply a scope that is still active when the
 * icon is tapped.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Draws the app name screen: a column with a close icon at its top end, the store icon and the app name.
@Composable
fun appNameScreen(modifiers: CoroutineScope, loginpageBottom: MutableTransitionState<Boolean>) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding comes before fillMaxWidth, so the box spans the width left over, and TopEnd puts
        // the icon 10dp in from the top and end edges.
        Box(
            modifier = Modifier
                .padding(top = 10.dp, end = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            // A tap hides nothing by itself; it launches hideLoginPageBottom with loginpageBottom
            // in the modifiers scope, so that work runs outside the click handler.
            Image(
                modifier = Modifier
                    .rotate(45F)
                    .size(utils.size25.dp)
                    .clickable { modifiers.launch { hideLoginPageBottom(loginpageBottom) } },
                painter = painterResource(id = R.drawable.closecircle),
                contentDescription = "Subscription Icon"
            )
        }


        val painter = painterResource(id = R.drawable.playstoreicon)
        // Because padding follows size, the box stays 170dp square while the picture gets 170dp by
        // 160dp; FillBounds then stretches it to that area without keeping its aspect ratio.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .size(170.dp)
                .padding(top = 10.dp),
            contentScale = ContentScale.FillBounds
        )

        // The title is read from the app_name string resource, so it follows the device locale,
        // and is drawn 9dp below the image.
        val string = stringResource(id = R.string.app_name)
        Text(
            text = string,
            modifier = Modifier.padding(top = 9.dp),
            color = Color.Black,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
