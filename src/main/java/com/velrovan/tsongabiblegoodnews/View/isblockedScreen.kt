/*
 * Shows the block notice that covers the app. Everything it draws is read from shared preferences
 * through utils.sharedHelper on each composition: the logo, name, description, link and cancel
 * setting. So the screen only shows values stored beforehand. The main button hands the stored
 * link to utils.shared.launchUrl. The screen never closes itself except through the optional
 * cancel button, which clears the global isBlockedpopup flag.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.getNonScaledSp
import com.velrovan.tsongabiblegoodnews.navigation.isBlockedpopup

/**
 * Full-screen notice drawn over the app while isBlockedpopup is set (see OpenBlockPopup): the
 * alternative app the server names, with a button that opens its link. A cancel button is offered
 * when the server's cancel-button setting is "1".
 */
@Composable
fun isblockedScreen(mainActivity: MainActivity) {
    // The theme colour comes from the stored theme setting. A null or empty value falls back to
    // the default hex string, because parseColor needs a colour string and cannot take an empty
    // one.
    val themeColor = Color(android.graphics.Color.parseColor(
        utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() } ?: "#043153"
    ))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil loads the stored logo string as its model, and the image keeps a fixed 120dp box
        // whether or not it loads.
        AsyncImage(
            model = utils.sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_APP_LOGO),
            contentDescription = "",
            modifier = Modifier.size(120.dp)
        )
        // Stored texts can be missing, so a null shows as an empty string.
        Text(
            text = utils.sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_APPNAME) ?: "",
            modifier = Modifier.padding(top = 15.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = utils.sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_SHORT_DESCRIPTION) ?: "",
            modifier = Modifier.padding(top = 10.dp),
            color = Color.Black,
            fontSize = getNonScaledSp(utils.default_fontSize),
            textAlign = TextAlign.Center
        )
        Button(
            onClick = {
                utils.shared.launchUrl(mainActivity, utils.sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_APPLINK))
            },
            modifier = Modifier.padding(top = 20.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = themeColor)
        ) {
            Text(text = mainActivity.resources.getString(R.string.download_now), color = Color.White)
        }
        // Only the exact string "1" shows the cancel button. Any other value, or none, leaves the
        // download button as the only action.
        if (utils.sharedHelper.getString(mainActivity, utils.IS_BLOCKAPP_CANCEL_BUTTON) == "1") {
            // Clearing isBlockedpopup is what removes this screen.
            TextButton(onClick = { isBlockedpopup = false }) {
                Text(text = mainActivity.resources.getString(R.string.label_cancel), color = themeColor)
            }
        }
    }
}
