/*
 * Builds the body of a storage-permission prompt as composable content: a bold heading from the
 * info string, a message that joins the app name and the storage_permission string, and a green,
 * right-aligned allow label. The caller supplies the activity used for string lookup, the
 * interaction source and the onClickAllow callback, then draws the content by calling the
 * instance. All three texts take their size from getNonScaledSp(utils.default_fontSize).
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

internal class AllFilePerMisstionAskPopupContent(
    private val mainActivity: MainActivity,
    private val interactionSource: MutableInteractionSource,
    private val onClickAllow: () -> Unit,
) {
    @Composable
    operator fun invoke() {


        Text(text = mainActivity.resources.getString(R.string.info),
            modifier = Modifier.padding(start=20.dp, top=10.dp),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontWeight = FontWeight.Black
        )
        Spacer (Modifier.padding(10.dp))
        // The message is the app_name string, one space, then the storage_permission string, so
        // the permission text reads on from the app name.
        Text(text = "${mainActivity.resources.getString(R.string.app_name)} ${mainActivity.resources.getString(R.string.storage_permission)}",
            modifier = Modifier.padding(start=20.dp, top=40.dp, end=10.dp),
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )

        Spacer (Modifier.padding(20.dp))
        // Alignment.End pushes the allow label to the right edge. Arrangement.Bottom only has an
        // effect if the column is given more height than its single child needs.
        Column(verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End){
            Text(text = mainActivity.resources.getString(R.string.allow),
                modifier = Modifier.padding(end=15.dp, bottom=10.dp )
                    .clickable (
                        interactionSource = interactionSource,
                        indication = null // Disables ripple effect
                    ){
                        // The tap only forwards to onClickAllow. Nothing in this class closes the
                        // popup or requests a permission itself.
                        onClickAllow()
                    },
                color =Color.Green,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.End
            )
        }



    }
}
