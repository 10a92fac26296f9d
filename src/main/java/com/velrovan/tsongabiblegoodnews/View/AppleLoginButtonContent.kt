/*
 * Supplies the inner content for a sign-in button as a lambda with a RowScope receiver. It lays
 * out a fixed 27dp-high row with a logo image at the start and a bold, centered label taken from
 * string resources.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.R

/**
 * Because the receiver is RowScope, this can only be invoked inside a Row-based parent.
 */
internal val AppleLoginButtonContent: @Composable RowScope.() -> Unit =
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(27.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size comes before padding, so the 10dp start inset is taken out of the 30dp box, leaving
        // the logo about 20dp of width.
        Image(
            painter = painterResource(id = R.drawable.apple_logo),
            contentDescription = "Subscription Icon",
            modifier = Modifier
                .size(30.dp)
                .padding(start = 10.dp)
        )
        // In a Row, fillMaxWidth takes only the width left after the image, so the label is
        // centered in that leftover space.
        Text(
            text = stringResource(id = R.string.apple_login),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
