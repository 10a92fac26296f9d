/*
 * Shows the localized dismiss string in white text. The RowScope receiver means it must be invoked
 * inside a RowScope, such as a button's content slot. Its font size comes from getNonScaledSp
 * applied to utils.font.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

val homeDismissText: @Composable RowScope.() -> Unit = {

    Text(stringResource(R.string.dismiss), color = Color.White, fontSize = utils.font.getNonScaledSp())

}
