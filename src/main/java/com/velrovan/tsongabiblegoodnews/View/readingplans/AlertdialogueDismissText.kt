/*
 * Composable that draws the dismiss label, taken from the app's string resources through the given
 * activity, as bold white text in the bundled regular font. Because it is declared as a RowScope
 * extension, it can only be called from inside a Row's content lambda.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
fun RowScope.AlertdialogueDismissText(mainActivity: MainActivity) {
    // The size comes from the shared utils.fontsizefortoppar value read as sp, so a different
    // value there changes this label's size the next time it is composed.
    Text(
        mainActivity.resources.getString(R.string.dismiss),
        color = Color.White,
        fontSize = utils.fontsizefortoppar.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
