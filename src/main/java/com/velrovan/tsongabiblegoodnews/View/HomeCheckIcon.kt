/*
 * Draws the check drawable as a white-tinted icon at Icon's default size, with an empty content
 * description.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R

val homeCheckIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.check), "", tint = Color.White  )

}
