/*
 * Holds one composable whose state is the connection flag and the page's load progress. The
 * WebView is built once in AndroidView's factory, and its WebChromeClient writes each progress
 * value into progressstate. That recomposes the Box and decides whether the bar is drawn. The top
 * bar color comes from shared preferences: black in dark mode, otherwise the stored theme string.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.fer

/**
 * A top bar with a back arrow and the title over a web page, as in settingMenuprivacyandterms:
 * without a connection a Retry button takes the page's place, and a bar shows the loading progress.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun webPageScreen(mainActivity: MainActivity, navController: NavController, title: String, url: String?) {
    // Checked once. Only the Retry button checks again, and a true result swaps the button for the
    // WebView.
    val networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }
    val progressstate = remember { mutableStateOf(0) }
    // parseColor needs a valid color string such as "#RRGGBB" stored under the theme key.
    val barColor = Color(android.graphics.Color.parseColor(
        if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000"
        else utils.sharedHelper.getString(mainActivity, utils.theme)
    ))

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(backgroundColor = barColor) {
            Box(modifier = Modifier.fillMaxSize()) {
                IconButton(
                    onClick = { navController.popBackStack() },
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                ) {
                    Icon(painter = painterResource(id = R.drawable.arrow_back), null, tint = Color.White)
                }
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            if (!networkStatus.value) {
                OutlinedButton(
                    onClick = { networkStatus.value = checkForInternet(mainActivity) },
                    modifier = Modifier.align(Alignment.Center),
                    shape = RoundedCornerShape(20.dp),
                    border = BorderStroke(2.dp, fer)
                ) {
                    Text(
                        text = mainActivity.resources.getString(R.string.feedbace_Retry),
                        color = fer,
                        fontSize = utils.default_fontSize.nonScaledSp
                    )
                }
            } else {
                // The factory runs once per AndroidView, so recompositions caused by progress
                // changes neither rebuild the WebView nor reload the page.
                AndroidView(factory = {
                    WebView(it).apply {
                        settings.javaScriptEnabled = true
                        // A plain WebViewClient keeps followed links inside this WebView instead
                        // of handing them to an outside browser.
                        webViewClient = WebViewClient()
                        webChromeClient = object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView, newProgress: Int) {
                                progressstate.value = newProgress
                            }
                        }
                        // With a null url, loadUrl is never called and the WebView stays empty.
                        url?.let { page -> loadUrl(page) }
                    }
                }, modifier = Modifier.fillMaxSize())
                // The bar is drawn for every value except 100. At 40 it shows, and at 100 it is
                // removed; a later load that lowers the value brings it back.
                if (progressstate.value != 100) {
                    customProgressBar(progressstate, Modifier.align(Alignment.TopCenter))
                }
            }
        }
    }
}
