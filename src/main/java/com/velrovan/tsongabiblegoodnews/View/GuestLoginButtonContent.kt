/*
 * Builds the inner content of a guest sign-in button as a RowScope lambda, using the same 27dp row
 * layout as the Apple button content. A small black circular Card sits at the start, and a bold
 * label is centered in the rest. The Card's own content is the GuestLoginDotContent lambda.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.R

internal val GuestLoginButtonContent: @Composable RowScope.() -> Unit =
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(27.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // RoundedCornerShape(50) is a percentage, so the 20dp square becomes a circle. Here
        // padding comes before size, so the card keeps a full 20dp after the 10dp inset.
        Card(
            shape = RoundedCornerShape(50),
            backgroundColor = Color.Black,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(20.dp),
            content = GuestLoginDotContent
        )
        // fillMaxWidth takes the width left after the dot, so the text is centered in that
        // remaining space.
        Text(
            text = stringResource(id = R.string.login_as_guest),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
