/*
 * Draws one colour swatch of a lazy row; its click (ColorClickAction) and its mark
 * (ColorSelectedMark) read the same set entry as its fill, so all three stay matched.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

//Creating the Colorrow to select colors and to designate the highlight.
@Composable
internal fun LazyItemScope.ColorItem(
    colorset: Ref.ObjectRef<Set<String>>, index: Int,
    colorclicked: MutableState<String>
) {
    // RoundedCornerShape(50) rounds each corner by 50 percent, so the square card becomes a
    // circle.
    Card(
        modifier = Modifier
            .size(utils.circleshapeforcolor.dp)
            .padding(10.dp)
            .clickable(onClick = ColorClickAction(colorset, index, colorclicked)),
        shape = RoundedCornerShape(50),
        backgroundColor = Color(
            android.graphics.Color.parseColor(
                colorset.element.elementAt(
                    index
                )
            )
        )
    ) {
        ColorSelectedMark(colorset, index, colorclicked)
    }
}
