package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrovan.tsongabiblegoodnews.R

// Label of the month picker's close button.
fun monthpopupsButtonContent(): @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.label_Close), color = Color.White)
}
