/*
 * Renders one filter choice in a lazy list as a red-bordered card holding the shared circlealert
 * bitmap, tinted by that filter's color matrix, with the filter name below it. Tapping the preview
 * writes the chosen ColorFilter into the shared colorfilter state, so every reader of that state
 * sees the selection. The entry named "Orginal" clears that state to null instead. One instance
 * holds the list and both states, and it is invoked once per item index.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

class CustomeColorFilterItem(
    private val listofFilters: List<filter>,
    private val circlealert: MutableState<Bitmap?>,
    private val colorfilter: MutableState<ColorFilter?>
) {

    /**
     * index must fall within listofFilters, or both name lookups throw IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val name = listofFilters[index].name
        val family = FontFamily(
            Font(R.font.regular),)

        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier
                    .padding(5.dp)
                    .clickable {
                    }.size(100.dp)
                    .align(Alignment.CenterHorizontally),
                border = BorderStroke(5.dp, Color.Red)
            ) {
                // The match is exact and case-sensitive, so any other name, such as "original", is
                // treated as a filtered entry.
                if (listofFilters[index].name != "Orginal") {
                    // Reading circlealert.value here makes the thumbnail appear on recomposition
                    // once a bitmap is set; while it is null, the card stays empty.
                    circlealert.value.let {
                        if (it != null) {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // The selection uses the same matrix as the thumbnail, so the
                                    // preview matches the applied result.
                                    colorfilter.value = ColorFilter.colorMatrix(listofFilters[index].colorMatrix)
                                },
                                contentScale = ContentScale.FillBounds,
                                colorFilter = ColorFilter.colorMatrix(listofFilters[index].colorMatrix),
                            )
                        }
                    }
                } else {
                    circlealert.value.let {
                        if (it != null) {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // The unfiltered entry resets the selection to null rather
                                    // than to a matrix.
                                    colorfilter.value = null
                                },
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                }
            }
            // The label is centred under the card even though the Column aligns its children to
            // Start.
            Text(
                text = name, modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = family,
                textAlign = TextAlign.Center
            )
        }

    }

}
