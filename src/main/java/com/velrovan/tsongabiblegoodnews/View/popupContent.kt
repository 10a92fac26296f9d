/*
 * Renders a card reporting the number of search hits. It reads the shared totalbookcount, darkmode
 * and theme values, so the card follows whatever they hold when it recomposes. The count is placed
 * before the localized recordfound string.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

// The short popup over the search results: how many verses were found.
@Composable
fun popupContent(mainActivity: MainActivity, fonterFamily: FontFamily) {
    // In dark mode the card uses a fixed colour. Otherwise theme.value is parsed as a colour
    // string by android.graphics.Color.parseColor.
    Card(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        backgroundColor = Color(android.graphics.Color.parseColor(if (darkmode.value) "#000000" else theme.value)),
        elevation = 10.dp
    ) {
        // With totalbookcount 12, the text is "12 " followed by the localized recordfound string.
        Text(
            text = "$totalbookcount " + mainActivity.resources.getString(R.string.recordfound),
            modifier = Modifier.padding(15.dp),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            fontFamily = fonterFamily,
            textAlign = TextAlign.Center
        )
    }
}
