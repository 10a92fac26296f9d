/*
 * Shows either a privacy policy or a terms page in a WebView, picking the URL from the file-level
 * pageis state and utils.APPTYPE through Development getters. When checkForInternet reports no
 * connection, a retry panel takes the WebView's place, and the retry button runs the check again.
 * A top bar with a back button and a two-tab row are drawn over the top of the screen. Tapping a
 * tab writes pageis, which recomposes the screen and reloads the WebView with the other URL. Load
 * progress from the WebChromeClient drives a centered progress bar until it reaches 100.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.Utils.Development
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import com.velrovan.tsongabiblegoodnews.ui.theme.fer

/**
 * Top-level state, so the chosen tab is kept after leaving and re-entering the screen; 0 selects
 * the privacy policy and any other value selects the terms. Reading .value during composition
 * subscribes the screen to it.
 */
var pageis = mutableStateOf(0)

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun settingMenuprivacyandterms(mainActivity: MainActivity, navController: NavHostController) {
    // Local copy read on every composition; assigning it in the click handlers changes only this
    // copy, and pageis is what actually triggers recomposition.
    var typeofpage = pageis.value
    // Example: pageis 1 with APPTYPE 2 takes the else branches and gives getGuranTermsCondition();
    // APPTYPE 1 selects the Bible getters, and any other value selects the Guran ones.
    val url = if (typeofpage == 0) {
        if (utils.APPTYPE==1)
            Development().getBiblePrivacyPolicy()
        else
            Development().getGuranPrivacyPolicy()
    } else {
        if (utils.APPTYPE==1)
            Development().getBibleTermsCondition()
        else
            Development().getGuranTermsCondition()
    }
    // Printed to standard output on every recomposition, not only when the page changes.
    println("Privacy link $url")
    // Checked once, when the screen first enters composition, and kept by remember; after that
    // only the retry button refreshes it, so a dropped connection is not noticed by itself.
    var networkStatus = remember {
        mutableStateOf(checkForInternet(mainActivity))
    }
    // Holds WebView load progress from 0 to 100; it starts at 0, so the progress bar shows until
    // the first onProgressChanged call reports 100.
    var progressstate = remember {
        mutableStateOf(0)
    }

    // Children are drawn in order, so the top bar column and then the progress bar sit above the
    // WebView or the offline panel.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Offline branch; the WebView is not created at all until networkStatus becomes true.
        if (!networkStatus.value)
        {
            Column(modifier=Modifier
                .fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {


                // A 100dp-high box with the no-wifi image at its top edge and the retry button at
                // its bottom edge.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp), contentAlignment = Alignment.TopStart){

                    Image(painter = painterResource(id = R.drawable.nowifi), contentDescription ="" , modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.TopCenter))

                    // If the new check returns true, recomposition switches to the WebView branch
                    // and its factory runs for the first time.
                    OutlinedButton(onClick = {
                        networkStatus.value=checkForInternet(mainActivity)
                    }, modifier = Modifier
                        .align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    ) {

                        Row(
                            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                        ) {
                            Icon(painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                                tint = fer)

                            Text(text = mainActivity.resources.getString(R.string.feedbace_Retry), color = fer, fontSize = utils.default_fontSize.nonScaledSp, fontFamily = FontFamily(
                                Font(R.font.regular)))
                        }
                    }
                }
            }
        }
        else {

            // The factory builds the WebView once, when this branch enters composition. The update
            // lambda then reloads url, so switching pageis loads the other page into the same
            // WebView. The 125dp top padding keeps the page below the overlaid top bar and 60dp
            // tab row.
            AndroidView(factory = {
                WebView(it).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // Pages that need scripts render only with JavaScript turned on.
                    settings.javaScriptEnabled = true
                    // A default WebViewClient makes link taps load inside this WebView instead of
                    // being handed to an external browser.
                    webViewClient = WebViewClient()
                    // This is a static setting, so it applies to every WebView in the process, not
                    // just this one.
                    WebView.setWebContentsDebuggingEnabled(false)
                    webChromeClient = object : WebChromeClient() {
                        // Writing to the remembered state recomposes the screen, which shows or
                        // hides the progress bar.
                        override fun onProgressChanged(view: WebView, newProgress: Int) {
                            progressstate.value = newProgress
                        }

                        // The callback is stored in utils.mFilePathCallback so the code handling
                        // the utils.KEY_UPLOAD_IMAGE activity result can complete it. The intent
                        // allows any MIME type and multiple files. Returning true tells the
                        // WebView the app owns the callback and must call it later, even with null
                        // on cancel.
                        override fun onShowFileChooser(
                            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: FileChooserParams?
                        ): Boolean {
                            utils.mFilePathCallback = filePathCallback
                            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                type = "*/*"
                            }
                            mainActivity.startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    "File Chooser"
                                ), utils.KEY_UPLOAD_IMAGE
                            )
                            return true
                        }

                    }

                    // When url is null, nothing is loaded here.
                    url?.let { loadUrl(it) }
                    if (parent != null) {
                        (parent as ViewGroup).removeView(this)
                    }
                }


            }, modifier = Modifier.padding(top = 125.dp), update = {webview->
                url?.let { webview.loadUrl(it) }
            })

        }


        // Aligned to the top center of the outer Box so that it overlays the content below it.
        Column (verticalArrangement = Arrangement.Top, modifier = Modifier.align(Alignment.TopCenter), horizontalAlignment = Alignment.Start){

        // The color is black when the stored dark flag is set, otherwise the stored theme string.
        // parseColor throws on a string it cannot parse, so the theme value must be in a form such
        // as #RRGGBB.
        TopAppBar(backgroundColor = Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)))) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
                // Pops the navigation back stack to leave this screen; pageis is not reset, so the
                // same tab shows on return.
                IconButton(
                    onClick = { navController.popBackStack() },
                    modifier = Modifier
                        .size(utils.iconfortopbar
                            .dp)
                        .align(Alignment.CenterStart),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_back), null, tint = Color.White
                    )
                }

                Text(
                    text = mainActivity.resources.getString(R.string.policy),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = utils.fontsizefortoppar
                        .nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(
                        Font(R.font.regular)
                    )
                )
            }
        }

            // The two tabs split the 60dp row equally through weight(1f), and each fills its half
            // with the bar color.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start, modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)){

                Box(modifier = Modifier
                    .background(Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme))))
                    .fillMaxSize()
                    .weight(1f)
                    .padding(3.dp)
                    .clickable {
                        // Setting pageis to 0 recomposes the screen, recomputes url, and the
                        // AndroidView update loads the privacy page.
                        typeofpage = 0
                        pageis.value = typeofpage
                    }, contentAlignment = Alignment.TopStart
                ){
                    // The selected tab is a white rounded label with text in the bar color; the
                    // unselected tab inverts this. The second positional argument to Text is the
                    // text color.
                    if(typeofpage == 0) {
                        Text(
                            text = " "+ mainActivity.resources.getString(R.string.label_privacy_policy) +" ",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.White)
                                .align(Alignment.Center),
                            Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme))),
                            fontWeight = FontWeight.Bold,
                            )
                    }
                    else {
                        Text(
                            text = " "+ mainActivity.resources.getString(R.string.label_privacy_policy) +" ",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme))))
                                .align(Alignment.Center),
                            Color.White,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                Box(modifier = Modifier
                    .background(Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme))))
                    .fillMaxSize()
                    .weight(1f)
                    .padding(3.dp)
                    .clickable {
                        // Setting pageis to 1 selects the terms URL on the next composition.
                        typeofpage = 1
                        pageis.value = typeofpage
                    }, contentAlignment = Alignment.TopStart
                ){
                    // The dark check is negated here with the branches swapped, which gives the
                    // same color as the other tab.
                    if(typeofpage == 1) {
                        Text(
                            text = " "+ mainActivity.resources.getString(R.string.label_term) +" ",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.White)
                                .align(Alignment.Center),
                            Color(android.graphics.Color.parseColor(if(!utils.sharedHelper.getBoolean(mainActivity, utils.dark)) utils.sharedHelper.getString(mainActivity, utils.theme) else "#000000")),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    else {
                        Text(
                            text = " "+ mainActivity.resources.getString(R.string.label_term) +" ",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme))))
                                .align(Alignment.Center),
                            Color.White,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // The progress bar shows only in the online branch and only while progress is below 100,
        // so a page that stops before 100 keeps it visible.
        if(networkStatus.value){
            if (progressstate.value != 100) {
                customProgressBar(progressstate, Modifier.align(Alignment.Center))
            }
        }



    }


}
