/*
 * Draws the content of the mark-as-read button: a check icon followed by text whose wording
 * depends on markAsReadColor, the kind of state MarkAsReadClick writes. Green shows the
 * marked-as-read wording, and any other colour shows the prompt to mark.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

class MarkAsReadLabel(val markAsReadColor: MutableState<Color>,
                      val mainActivity: MainActivity): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // A nested Row inside the button's RowScope keeps the icon and text centred vertically and
        // aligned to the start.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.check),
                contentDescription = null,
                tint = if (markAsReadColor.value == Color.Green) Color.White else Color.White
            )
            Text(
               if (markAsReadColor.value == Color.Green) mainActivity.resources.getString(R.string.marked_as_read) else mainActivity.resources.getString(
                                    R.string.mark_as_read  ),
                color = if (markAsReadColor.value == Color.Green) Color.White else Color.White,
                fontSize = (if (utils.isTabDevice(mainActivity)) 23 else 18).getNonScaledSp(),
                fontFamily = FontFamily(Font(R.font.regular))

            )

        }


    }

}
