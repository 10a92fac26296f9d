/*
 * Draws a festival from the shared bannerimageurl, bannerfestivalName and bannerfefivaldate
 * globals. The column and the close icon are both emitted into the caller's Box, whose scope must
 * be passed as boxScope so the icon can use align. The only state it changes is popupfestival,
 * which the icon sets to false.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp

// Festival popup of a festival banner: its picture, name and date, with a close icon.
@Composable
fun menuscreenHomeFestivalPopupContent(mainActivity: MainActivity, boxScope: BoxScope, popupfestival: MutableState<Boolean>) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Crop fills the full-width 300dp box whatever the picture's shape, and the festival name
        // doubles as its content description.
        AsyncImage(
            model = bannerimageurl,
            contentDescription = bannerfestivalName,
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = bannerfestivalName,
            modifier = Modifier.padding(top = 10.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
        Text(
            text = bannerfefivaldate,
            modifier = Modifier.padding(top = 5.dp),
            color = Color.Gray,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
    // align is only available in a BoxScope, hence the with(boxScope). The icon comes after the
    // column, so the Box draws it over the picture's top-right corner.
    with(boxScope) {
        // The icon is tinted white to sit on the picture, and tapping it sets popupfestival to
        // false.
        Icon(
            Icons.Filled.Close,
            contentDescription = "",
            tint = Color.White,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(10.dp)
                .clickable { popupfestival.value = false }
        )
    }
}
