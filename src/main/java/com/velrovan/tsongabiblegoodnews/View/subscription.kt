/*
 * Builds the ad-free subscription screen in Compose. A top app bar with a back button and title
 * sits over a centred column holding a picture, an explanation, a subscribe button and a
 * restore-purchases link. The colours come from saved preferences. Dark mode gives a black bar, a
 * grey background and white text, and otherwise the saved theme colour is used on a white
 * background. Both buttons share one click handler.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp

/**
 * The subscription offer (ad-free reading). This build has no billing client, so a purchase can't
 * be made or restored: both buttons say so and the subscription stays unpaid.
 */
@Composable
fun subscription(mainActivity: MainActivity) {
    val res = mainActivity.resources
    // Preferences are read during composition, so a change of mode shows only when the screen
    // recomposes.
    val dark = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    // parseColor throws IllegalArgumentException on text it cannot read as a colour. So with dark
    // mode off, the saved theme must be a colour string such as "#RRGGBB".
    val themeColor = Color(android.graphics.Color.parseColor(
        if (dark) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)
    ))
    // Used by the explanation and the restore link. The subscribe button's label stays white on
    // the theme colour.
    val textColor = if (dark) Color.White else Color.Black
    // A single lambda serves both buttons, and all it does is show the generic
    // something-went-wrong toast.
    val noBilling = { utils.ToastMessage(mainActivity, res.getString(R.string.label_something_went_wrong)) }
    // The outer column fills the screen: #454545 in dark mode, white otherwise.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(android.graphics.Color.parseColor("#454545")) else Color.White)
    ) {
        TopAppBar(backgroundColor = themeColor) {
            // The Box fills the bar so the back icon and the title align separately. The title is
            // centred across the whole bar width, not placed after the icon.
            Box(modifier = Modifier.fillMaxSize()) {
                // Going through onBackPressedDispatcher means registered back callbacks run, just
                // as with the system back key.
                IconButton(
                    onClick = { mainActivity.onBackPressedDispatcher.onBackPressed() },
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                ) {
                    Icon(painter = painterResource(id = R.drawable.arrow_back), null, tint = Color.White)
                }
                Text(
                    text = res.getString(R.string.subscription),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
        // The 20dp padding and horizontal centring apply to the picture, the text and both
        // buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picture is decorative, so with a null contentDescription it is skipped by screen
            // readers.
            Image(painter = painterResource(R.drawable.ic_adfree), contentDescription = null, modifier = Modifier.size(120.dp))
            Text(
                text = res.getString(R.string.subscription_info),
                modifier = Modifier.padding(top = 20.dp),
                color = textColor,
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )
            Button(
                onClick = noBilling,
                modifier = Modifier.padding(top = 20.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = themeColor)
            ) {
                Text(text = res.getString(R.string.subscription), color = Color.White)
            }
            // A TextButton has no filled background, so the link takes textColor to stay readable
            // in both modes.
            TextButton(onClick = noBilling) {
                Text(text = res.getString(R.string.restore_purchases), color = textColor)
            }
        }
    }
}
