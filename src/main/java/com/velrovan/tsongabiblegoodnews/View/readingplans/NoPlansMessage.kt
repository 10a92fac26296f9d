/*
 * Shows the noPlans string as a centred message inside a lazy list item. The block's height
 * depends on the device type. The text colour follows the stored dark flag, which is read through
 * utils.sharedHelper each time this recomposes.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils

@Composable
internal fun LazyItemScope.NoPlansMessage(mainActivity: MainActivity) {
    // The height is fixed rather than wrapping the text, so the message is centred in a block
    // 320dp tall on tablets (per utils.isTabDevice) or 240dp tall otherwise, at full width.
    val modifier = Modifier
        .height(if (utils.isTabDevice(mainActivity)) 320.dp else 240.dp)
        .fillMaxWidth()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text is White when the stored dark flag is true and Black otherwise.
        Text(
            mainActivity.resources.getString(R.string.noPlans),
            color = if (utils.sharedHelper.getBoolean(
                    mainActivity, utils.dark
                )
            ) Color.White else Color.Black,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

}
