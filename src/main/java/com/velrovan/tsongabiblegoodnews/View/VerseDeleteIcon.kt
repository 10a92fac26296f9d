/*
 * Draws a delete icon tinted with the verseColor of the indexed entry in the verse colour list.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.R

@Composable
internal fun VerseDeleteIcon(liveverseColor: List<versecolorSaver>,
                            index: Int) {
    // index must lie within liveverseColor, and that entry's verseColor must be a string
    // parseColor accepts; otherwise drawing throws.
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_delete_24),
        contentDescription = "",
        modifier = Modifier.padding(bottom = 0.dp),
        tint = Color(
            android.graphics.Color.parseColor(
                liveverseColor[index].verseColor
            )
        )
    )
}
