package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.tsongabiblegoodnews.R

/**
 * Same drawable as homeVerseIcon, but without utils.icon sizing, so its size can differ.
 */
val homeTopBarShareIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.verse), "", tint = Color.White  )

}
