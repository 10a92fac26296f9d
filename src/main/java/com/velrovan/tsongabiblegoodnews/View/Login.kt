package com.velrovan.tsongabiblegoodnews.view

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private var TimingFinish: Boolean = false

var profileImage: String = ""

private var ApiLoaderLogin by mutableStateOf(0)

private var otpvalue: String = ""

private var registerOtpVertificationLoader by mutableStateOf(false)

@Composable
fun Login(
    activity: MainActivity,
    navController: NavController,
    loginpageBottom: MutableTransitionState<Boolean>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier
) {
    // The login screen is only shown when a Facebook app id is configured
    if (activity.resources.getString(R.string.facebook_app_id).isNotEmpty()) {
        // Remembered so an open register screen survives recomposition of the login sheet.
        var userRegisteropen by remember { mutableStateOf(false) }
        // Each call replaces the previous behavior, so WEB_ONLY is the one in effect when a
        // Facebook login starts.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_ONLY)
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
        var wevViewScope = rememberCoroutineScope()
        val wevViewpageBottom = MutableTransitionState(false)
        wevViewpageBottom.targetState = false
        var baseUrl = remember { mutableStateOf("") }

        CustomeBottomSheet(
            loginpageBottom,
            {
                // The empty noRippleClickable consumes taps on the sheet body without a ripple.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .noRippleClickable { }
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    appNameScreen(scope, loginpageBottom)
                    Slider(activity, navController, scope, loginpageBottom)
                    // The last argument is the only path here that opens RegisterScreen.
                    LoginViewButton(
                        activity,
                        wevViewScope,
                        wevViewpageBottom,
                        baseUrl,
                        { userRegisteropen = true }
                    )
                }
            },
            modifier
        )

        // All three callbacks only close the register screen, whichever way it finishes.
        if (userRegisteropen) {
            RegisterScreen(
                activity,
                { userRegisteropen = false },
                { userRegisteropen = false },
                { userRegisteropen = false }
            )
        }

        // Web view sheet used when the login page is opened inside the app
        CustomeBottomSheet(
            wevViewpageBottom,
            {
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    Image(
                        painter = painterResource(R.drawable.closecircle),
                        contentDescription = "Subscription Icon",
                        modifier = Modifier
                            .rotate(45f)
                            .size(utils.size25.dp)
                            .clickable {
                                // baseUrl is the same state passed to LoginViewButton, so clearing
                                // it here keeps the last page from being reloaded by the update
                                // block when the sheet is next shown.
                                baseUrl.value = ""
                                wevViewScope.launch {
                                    wevViewpageBottom.targetState = false
                                }
                            }
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The factory loads the URL once when the WebView is created; update runs
                    // again on recomposition and reloads whatever baseUrl holds, so changing
                    // baseUrl navigates the existing view.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // A plain WebViewClient keeps link navigation inside this WebView
                                // instead of handing it to an external browser.
                                webViewClient = WebViewClient()
                                loadUrl(baseUrl.value)
                            }
                        },
                        update = { it.loadUrl(baseUrl.value) }
                    )
                }
            }
        )
    }
}
