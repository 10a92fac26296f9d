/*
 * Draws the drawable at position counter.element of backgroundCatList, stretched with FillBounds
 * to the full bounds without keeping its aspect ratio.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import kotlin.jvm.internal.Ref

@Composable
fun ReadingplanshomeCategoryImage(
    backgroundCatList: Ref.ObjectRef<List<Int>>,
    counter: Ref.IntRef
) {
    Image(
        painter = painterResource(
            id = backgroundCatList.element[counter.element]
        ),
        contentDescription = "",
        contentScale = ContentScale.FillBounds
    )
}
