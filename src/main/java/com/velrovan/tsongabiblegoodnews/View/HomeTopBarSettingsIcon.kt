/*
 * Draws the setting drawable in white at Icon's default size. 4.dp of top padding pushes the glyph
 * down. The null content description marks it as decorative for accessibility.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R

val homeTopBarSettingsIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.setting), contentDescription = null, modifier =
    Modifier.padding(top = 4.dp), tint = Color.White)

}
