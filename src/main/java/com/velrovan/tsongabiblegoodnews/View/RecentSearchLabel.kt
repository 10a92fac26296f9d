/*
 * Renders one recent-search entry as bold text in the regular font, padded 7dp sideways and 3dp
 * vertically.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.default_fontSize
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.isTabDevice

@Composable
internal fun RecentSearchLabel(text: String, mainActivity: MainActivity) {
    /*Function to display recent Item*/
    Text(
        text = text,
        modifier = Modifier
            .padding(start = 7.dp, top = 3.dp, end = 7.dp, bottom = 3.dp),
        fontSize = if (!isTabDevice(mainActivity)) {
            // On phones the size comes from the shared default_fontSize, so it changes along with
            // other text that uses that value.
            getNonScaledSp(default_fontSize)
        } else {
            // Tablets get a fixed 22 in place of default_fontSize; both branches go through
            // getNonScaledSp, which receives the same kind of value either way.
            getNonScaledSp(22)
        },
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
