/*
 * Builds the login bottom sheet, which shows a header, an auto-advancing feature pager with
 * indicator dots and the login buttons, plus an optional registration dialog and a second sheet
 * that hosts a WebView. Login owns the shared state: a flag that shows or hides RegisterScreen, a
 * transition state that opens the WebView sheet, and a baseUrl holder that goes to LoginViewButton
 * and is read by the WebView. Slider runs its own endless page loop in a LaunchedEffect. signIn
 * starts Google sign-in through the client held in the utils companion, and isValidPassword checks
 * password strength. RegisterScreen keeps every form field in remembered state and passes all of
 * it to RegisterScreenPagers inside an AlertDialog.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.RC_SIGN_IN
import com.velrovan.tsongabiblegoodnews.view.utils.Companion.mGoogleSignInClient
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Top-level var, so one value is shared by every caller in the process and is not reset by
 * recomposition.
 */
var TimingFinish: Boolean = false

var otpvalue: String = ""

/**
 * Snapshot state declared at top level rather than remembered, so there is one instance app-wide,
 * and any composable that reads it recomposes when it changes.
 */
var registerOtpVertificationLoader by mutableStateOf(false)

@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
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
        // Each of the three RegisterScreen callbacks sets this back to false, which removes the
        // dialog from composition.
        var userRegisteropen by remember { mutableStateOf(false) }
        // Each setLoginBehavior call replaces the previous setting, so after these three lines the
        // behaviour in effect is WEB_ONLY.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_ONLY)
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
        // Used to launch the change of the WebView sheet's target state when the close icon is
        // tapped.
        var wevViewScope = rememberCoroutineScope()
        // Starts false, so the WebView sheet stays hidden until its target state is set to true.
        val wevViewpageBottom = remember { MutableTransitionState(false) }
        // Remembered across recompositions and read by both the WebView factory and its update
        // block.
        var baseUrl = remember { mutableStateOf("") }

        // The main sheet follows the caller's loginpageBottom transition state, so the caller
        // decides when it opens.
        CustomeBottomSheet(
            loginpageBottom,
            {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .noRippleClickable { }
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Children are stacked in this order: header, feature slider, then login
                    // buttons.
                    appNameScreen(scope, loginpageBottom)
                    Slider(activity, navController, scope, loginpageBottom)
                    // Receives the WebView sheet's scope, transition state and URL holder, plus a
                    // lambda that opens the registration dialog.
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

        // RegisterScreen is composed only while the flag is true, and leaving composition drops
        // its remembered form fields, so each opening starts with empty inputs.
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
                    // The close icon is turned 45 degrees and sits in the top-right corner of the
                    // WebView sheet.
                    Image(
                        painter = painterResource(R.drawable.closecircle),
                        contentDescription = "Subscription Icon",
                        modifier = Modifier
                            .rotate(45f)
                            .size(utils.size25.dp)
                            .clickable {
                                // The shared address is cleared before the sheet is hidden, so the
                                // WebView's update block sees the cleared value on the next
                                // recomposition.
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
                    // The factory creates the WebView once. The update block runs on recomposition
                    // and reloads baseUrl.value, so changing baseUrl reloads the page. A plain
                    // WebViewClient keeps link navigation inside this WebView instead of passing
                    // it to another app.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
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

// Slider composable: an auto-advancing horizontal pager of subscription blurbs, with a row of
// page indicator dots and a heading below them.
@RequiresApi(Build.VERSION_CODES.R)
@OptIn(ExperimentalPagerApi::class)
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun Slider(
    activity: MainActivity,
    navController: NavController,
    modifiers: CoroutineScope,
    loginpageBottom: MutableTransitionState<Boolean>
){

    val pagerState = rememberPagerState()
    // The Unit key starts this loop once each time Slider enters composition. It is cancelled when
    // Slider leaves, which is the only thing that ends the while(true).
    LaunchedEffect(key1 = Unit){
        delay(2000)
        while (true){
            // The modulo wraps the pager back to the start. With six pages, page 5 gives (5+1)%6 =
            // 0.
            var nextPag = (pagerState.currentPage+1) % pagerState.pageCount
            pagerState.animateScrollToPage(nextPag, animationSpec = tween(600))
            // Each page stays about 2.6 seconds: a 2000 ms pause plus the 600 ms scroll animation.
            delay(2000)
        }
    }
    // The list is rebuilt on every recomposition so that stringResource picks up the current
    // locale. It always holds six entries.
    val subscriptionModelLiist  = ArrayList<SubscriptionModel>()
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.works_offline), stringResource(R.string.Read_offline_even)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.audio_bible), stringResource(R.string.listen_the_bible_with_good_quality_audio)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.reading_plan), stringResource(R.string.best_custmized_reading_plan)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.Bible_Quiz), stringResource(R.string.Sharpen_your_biblical_knowledge_by_playing)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.Bible_Quotes), stringResource(R.string.Get_category_wise_Bible_Quotes_to_shape)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.Bible_Dictionary), stringResource(R.string.Learn_new_biblical_words_everyday_with)))

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page count comes from the list size, and the lambda parameter is the page index used
        // below.
        HorizontalPager(count = subscriptionModelLiist.size, state = pagerState) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .height(utils.size90Helight.dp)
                .padding(top = 20.dp),
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Each page shows only the subTittle of the model at its index.
                Text(text = subscriptionModelLiist[it].subTittle, color = Color.Black, modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp), fontSize = utils.size14.sp, textAlign = TextAlign.Center)
            }
        }

        // There are six dots, tied to pages 0 to 5, matching the six list entries. Adding or
        // removing an entry needs a matching dot change here.
        Row(modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            // The dot for the current page is blue and the others light gray. For example, on page
            // 2 only the third dot is blue.
            val color1 = if (pagerState.currentPage == 0) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color1))
            val color2 = if (pagerState.currentPage == 1) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color2))
            val color3 = if (pagerState.currentPage == 2) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color3))
            val color4 = if (pagerState.currentPage == 3) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color4))
            val color5 = if (pagerState.currentPage == 4) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color5))
            val color6 = if (pagerState.currentPage == 5) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color6))

        }

        Text(text = stringResource(R.string.Login_with), color = Color.Black, modifier = Modifier.padding(top = 10.dp), fontSize = 26.sp, fontWeight = FontWeight.Bold)

    }
}

/**
 * The shared client must be set before this is called, or the !! throws a NullPointerException.
 * The result comes back to the activity's onActivityResult under RC_SIGN_IN.
 */
fun signIn(activity: MainActivity) {
    val signInIntent: Intent = mGoogleSignInClient!!.signInIntent
    activity.startActivityForResult(signInIntent, RC_SIGN_IN)
}

/**
 * The checks run in order and return false at the first one that fails. "Abcdefg1!" (9 characters)
 * passes all of them. "abcdefg1!" fails the uppercase check, and "Abcdefg1" fails only the last
 * one. Letter and case checks use Unicode rules, so non-ASCII letters count too.
 */
fun isValidPassword(password: String): Boolean {
    // At least 8 characters
    if (password.length < 8) return false
    // At least one digit
    if (password.filter { it.isDigit() }.firstOrNull() == null) return false
    // At least one uppercase letter
    if (password.filter { it.isLetter() }.filter { it.isUpperCase() }.firstOrNull() == null) return false
    // At least one lowercase letter
    if (password.filter { it.isLetter() }.filter { it.isLowerCase() }.firstOrNull() == null) return false
    // At least one character that is neither a letter nor a digit
    return password.filter { !it.isLetterOrDigit() }.firstOrNull() != null
}

@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
fun RegisterScreen(
    mainActivity: MainActivity,
    onDismiss: () -> Unit,
    closepopup:  () -> Unit,
    closeappLast:  () -> Unit
) {
    // This scope is tied to the dialog's composition and is handed to the pager pages for their
    // coroutines.
    val scope  = rememberCoroutineScope()
    // A character class of punctuation symbols. The quadruple backslash in source becomes a single
    // literal backslash in the regex, and the trailing '-' before ']' is a literal hyphen.
    val pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]")
    // The form fields are remembered here rather than inside the pages, so values survive as the
    // pager moves between pages.
    val usernamedata = remember { mutableStateOf("") }
    val emaildata = remember { mutableStateOf("") }
    val mobile = remember { mutableStateOf("") }
    val otpdata = remember { mutableStateOf("") }
    val confirmpassworddata = remember { mutableStateOf("") }
    val passworddata = remember { mutableStateOf("") }



    val pagerState = rememberPagerState()
    // Starts at -1 and is shared with the pager pages through RegisterScreenPagers.
    val otpverifie = remember { mutableStateOf(-1) }
    // May be null when no software keyboard controller is available in this composition.
    val keyboardController = LocalSoftwareKeyboardController.current


    // Tapping outside the dialog or pressing back calls onDismiss, which in Login hides the
    // dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Card(
                modifier = Modifier.size(400.dp)
            ) {
                // All form state, the pattern, the scope and both close callbacks are passed in
                // one call, so every page reads and writes the same state holders.
                RegisterScreenPagers(pagerState,mainActivity,closepopup,0,keyboardController,usernamedata,
                    emaildata,mobile,scope,otpdata,otpverifie,pattern,passworddata,confirmpassworddata,closeappLast)
            }
        },
        shape = RoundedCornerShape(10.dp)

    )
}
