/*
 * Renders the about screen: a top bar with a back arrow and a centred title, over a scrolling
 * column with an image and two paragraphs. Every colour comes from the stored dark flag and theme
 * colour. Dark mode forces a black bar, a #454545 background and white text. utils.APPTYPE chooses
 * between two sets of string resources for both paragraphs.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

// The about-us text of the app type under a top bar with a back arrow.
@Composable
fun AboutUs(navController: NavHostController, mainActivity: MainActivity) {
    // The dark flag decides every colour below. The stored theme string is parsed only when dark
    // is false.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // The stored theme must be a string that parseColor accepts, such as "#RRGGBB"; otherwise
    // parseColor throws IllegalArgumentException.
    val barColor = Color(android.graphics.Color.parseColor(
        if (dark) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)
    ))
    val textColor = if (dark) Color.White else Color.Black
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        TopAppBar(backgroundColor = barColor) {
            // A full-size Box inside the bar puts the arrow at the start and centres the title
            // across the whole bar width, not just the space after the icon.
            Box(modifier = Modifier.fillMaxSize()) {
                // Back pops the navigation stack. The button is sized by utils.iconfortopbar so it
                // matches the other top bars.
                IconButton(
                    onClick = { navController.popBackStack() },
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                ) {
                    Icon(painter = painterResource(id = R.drawable.arrow_back), null, tint = Color.White)
                }
                Text(
                    text = mainActivity.resources.getString(R.string.about_us_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
        // verticalScroll comes before padding, so the 20dp padding is inside the scrolled content
        // and scrolls with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.about_us),
                contentDescription = "",
                modifier = Modifier.size(100.dp)
            )
            // APPTYPE 1 selects about_us_content, and any other value selects
            // about_us_content_quran. The second paragraph below follows the same rule with its
            // own pair of resources.
            Text(
                text = mainActivity.resources.getString(
                    if (utils.APPTYPE == 1) R.string.about_us_content else R.string.about_us_content_quran
                ),
                modifier = Modifier.padding(top = 20.dp),
                color = textColor,
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Justify
            )
            Text(
                text = mainActivity.resources.getString(
                    if (utils.APPTYPE == 1) R.string.about_us_content_two else R.string.about_us_content_two_quran
                ),
                modifier = Modifier.padding(top = 15.dp),
                color = textColor,
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Justify
            )
        }
    }
}
