/*
 * Provides RowScope content for a button that shows only the create-account label, in bold black
 * 16sp text.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.R

/**
 * fillMaxWidth together with TextAlign.Center centers the label across the whole available width
 * instead of leaving it at the start.
 */
internal val CreateAccountButtonContent: @Composable RowScope.() -> Unit =
{
    Text(
        text = stringResource(id = R.string.createaccount),
        modifier = Modifier.fillMaxWidth(),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
