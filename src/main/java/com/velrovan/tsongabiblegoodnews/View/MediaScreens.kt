/*
 * Shared building blocks for the media screens. Each part reads dark mode and theme from
 * utils.sharedHelper when it is called, not from a Compose state, so a changed setting appears
 * only once the caller recomposes. mediaBarColor returns an Int colour in the form mediaTopBar
 * takes as barColor. The other composables fill the whole area they are given.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.fer

// The parts the video, wallpaper and quote screens share.

// Top bar colour: black in dark mode, else the stored theme, else the app's default.
fun mediaBarColor(mainActivity: MainActivity): Int =
    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) android.graphics.Color.parseColor("#000000")
    else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty())
        /**
         * With no stored theme, one of three default colours is picked: APPTYPE 1 with APPTHEME 5,
         * APPTYPE 1 with any other APPTHEME, or any other APPTYPE. A stored theme string goes
         * straight to parseColor, which throws if it is not a valid colour.
         */
        android.graphics.Color.parseColor(if (utils.APPTYPE == 1) { if (utils.APPTHEME == 5) "#043153" else "#3e54af" } else "#009000")
    else android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))

// Back arrow, centred title and the screen's icons at the end.
@Composable
fun mediaTopBar(title: String, barColor: Int, onBack: () -> Unit, actions: @Composable BoxScope.() -> Unit = {}) {
    // The bar has a fixed 70dp height. The Box inside lets the arrow, the title and the actions be
    // placed independently over the same area.
    TopAppBar(modifier = Modifier.height(70.dp), backgroundColor = Color(barColor)) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A tap on the arrow shows no ripple because indication is null. Every bar shares the
            // single utils.interactionSource.
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "",
                modifier = Modifier
                    .size(utils.iconfortopbar.dp)
                    .align(Alignment.CenterStart)
                    .clickable(interactionSource = utils.interactionSource, indication = null, onClick = onBack),
                tint = Color.White
            )
            // The 40dp padding on each side keeps the centred title clear of the arrow and of the
            // end icons. Longer titles are cut to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 40.dp, end = 40.dp),
                color = Color.White,
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Actions run last in BoxScope, so they place themselves with align and draw over the
            // title where the two overlap.
            actions()
        }
    }
}

// Offline message with a retry button that checks the connection again.
@Composable
fun mediaNoInternet(networkStatus: MutableState<Boolean>, mainActivity: MainActivity) {
    // The content is centred both ways in the whole area.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // A fixed 150dp box stacks its three parts: the icon at the top, the message in the middle
        // and the retry button at the bottom.
        Box(modifier = Modifier.fillMaxWidth().height(150.dp)) {
            Image(
                painter = painterResource(id = R.drawable.nowifi),
                contentDescription = "",
                modifier = Modifier.size(40.dp).align(Alignment.TopCenter)
            )
            Text(
                text = stringResource(id = R.string.no_internet_desc),
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )
            // Retry writes the result of checkForInternet straight into networkStatus. If the
            // device is still offline the value stays false and nothing visible changes.
            OutlinedButton(
                onClick = { networkStatus.value = checkForInternet(mainActivity) },
                modifier = Modifier.align(Alignment.BottomCenter),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(2.dp, fer)
            ) {
                Row {
                    Icon(
                        painter = painterResource(id = R.drawable.refresh),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 4.dp),
                        tint = fer
                    )
                    Text(
                        text = mainActivity.resources.getString(R.string.feedbace_Retry),
                        color = fer,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
    }
}

// The loader in the middle of a screen while the server answers.
@Composable
fun mediaLoader() {
    // A bare spinner, centred both ways, with no text or timeout.
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        CircularProgressIndicator()
    }
}

// Picture and message of an empty list.
@Composable
fun mediaEmpty(image: Int, message: String, mainActivity: MainActivity) {
    // The picture and the message are centred in the whole area, 10dp apart.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // image is a drawable resource id, drawn at a fixed 120dp square.
        Image(painter = painterResource(id = image), contentDescription = null, modifier = Modifier.size(120.dp))
        Spacer(modifier = Modifier.height(10.dp))
        // The text colour follows the stored dark-mode flag, not the current theme state.
        Text(
            text = message,
            color = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.White else Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
    }
}

// Background of a screen's content.
fun mediaBackground(mainActivity: MainActivity): Color =
    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color(android.graphics.Color.parseColor("#454545")) else Color.White

// A category card: its picture over its name.
@Composable
fun mediaCategoryCard(image: String, name: String, onClick: () -> Unit) {
    // The whole card is clickable and fills the width its grid cell gives it.
    Card(
        modifier = Modifier.padding(6.dp).fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Coil loads the image from the URL string and crops it to fill a 120dp-high strip.
            // The name doubles as its content description.
            AsyncImage(
                model = image,
                contentDescription = name,
                modifier = Modifier.fillMaxWidth().height(120.dp),
                contentScale = ContentScale.Crop
            )
            // The name strip is white with black text even in dark mode. It is cut to one line
            // with an ellipsis.
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth().background(Color.White).padding(6.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
