/*
 * Lays out the video players' top bar inside a Box that fills its parent. The white back arrow is
 * pinned to the start edge and the bold white title is aligned to the Box centre, so the two are
 * placed independently. The title stays centred on the full bar width whatever size the arrow has.
 */
package com.velrovan.tsongabiblegoodnews.view.video

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils

// Title of the video players' top bar: a back arrow that goes through the back dispatcher (so the
// screen's BackHandler decides) and the title "Videos".
@Composable
fun topAppBarTitle(columnScope: ColumnScope, backpress: OnBackPressedDispatcher?) {
    // The Box takes the whole bar, so the centre of the Box is the centre of the bar and the Text
    // below lines up with it.
    Box(modifier = Modifier.fillMaxSize()) {
        // When backpress is null a tap does nothing. With indication = null and the shared
        // utils.interactionSource, no ripple is drawn on the tap.
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "",
            modifier = Modifier
                .size(utils.iconfortopbar.dp)
                .align(Alignment.CenterStart)
                .clickable(interactionSource = utils.interactionSource, indication = null) { backpress?.onBackPressed() },
            tint = Color.White
        )
        // The size comes from getNonScaledSp(utils.fontsizefortoppar), and the regular font
        // resource is drawn at bold weight.
        Text(
            text = stringResource(id = R.string.label_Videos),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
