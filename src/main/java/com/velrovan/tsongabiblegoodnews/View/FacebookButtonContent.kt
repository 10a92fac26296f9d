/*
 * Fills a button's RowScope slot with a full-width row that shows the Facebook icon at the start
 * and the bold, centered continue_with_facebook label beside it. Both children are centered
 * vertically in the row.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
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

val FacebookButtonContent: @Composable() (RowScope.() -> Unit) = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding comes after size, so it sits inside the 30dp box: the icon draws in 20dp of
        // width at full 30dp height, inset 10dp from the start edge.
        Image(
            painter = painterResource(id = R.drawable.ic_facebook),
            contentDescription = "Subscription Icon",
            modifier = Modifier
                .size(30.dp)
                .padding(start = 10.dp)
        )
        // Row measures the text after the icon, so fillMaxWidth takes only the width left over.
        // The text is centered within that remainder, not across the whole button.
        Text(
            text = stringResource(id = R.string.continue_with_facebook),
            modifier = Modifier.fillMaxWidth(1f),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
