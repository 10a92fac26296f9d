/*
 * Shows a login dialog whose body is picked by a step number in passorOtpF: step 0 takes an e-mail
 * or phone and offers Google, Facebook and send-code buttons, step 1 takes the code sent there,
 * and step 2 offers a browser page plus a delayed SMS call. The dialog owns the field states and
 * hands them to LoginScreenServerContent, so both see the same values. When ApiLoaderLogin reads
 * 1, LoginAnim's dots replace buttons and, after 500 ms, the step advances or the code goes to a
 * response handler. The Facebook and Google handlers fill utils and profileImage before calling
 * the login API.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Phase of the loading dots, flipped between 0 and 1 every 300 ms by the loop in LoginAnim.
 * Because it is snapshot state, each flip recomposes the dots with new arguments for animateScale.
 * Because it is file-level, every LoginAnim on screen shares it.
 */
private var LoginanimIndex by mutableStateOf(0)

var verificationCode: Int = 0

/**
 * Written by the Facebook and Google result handlers, then passed on to the login call. A Facebook
 * profile without a picture leaves it empty.
 */
var profileImage: String = ""



/**
 * Loading flag shared by both login steps. While it is 0 the Send OTP button shows; at 1 the dots
 * replace it. Each branch that reacts to it sets it back to 0 after its 500 ms wait, so the
 * reaction happens once for each time it becomes 1.
 */
var ApiLoaderLogin by mutableStateOf(0)


/**
 * Hosts the login form inside an AlertDialog that uses only its buttons slot, so the whole card is
 * custom layout. The remembered states below survive recomposition and are passed down by
 * reference. That is how the content composable's writes, such as moving to step 1, reach the OTP
 * box and the step-2 block drawn here. onDismiss handles dismiss requests, closepopup is wired to
 * the close icon, and closeappLast is handed to every login button as its completion callback.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginScreenServer(mainActivity: MainActivity, onDismiss: () -> Unit, closepopup: () -> Unit, closeappLast: () -> Unit) {

    // May be null when no software keyboard controller is available; every Done action calls hide
    // through ?. so the call is then skipped.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The e-mail or phone typed in step 0. Besides going to the login buttons, it is echoed in
    // step 1. The delayed SMS call in step 2 reads it at the moment that call fires, so edits made
    // during the wait are what get sent.
    val loginUsername = remember { mutableStateOf("") }
    val corfirmepassword = remember { mutableStateOf("") }
    val otpField = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    // Current step of the form: 0 is entry, 1 is code entry after a code is sent, and 2 is the
    // alternate code route; the OTP box below also appears for 4. For example, once ApiLoaderLogin
    // becomes 1 in step 0, the content's effect sets this to 1 after 500 ms. That hides the entry
    // widgets and shows the code field.
    val passorOtpF = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // Handle of the pending delayed SMS send. Keeping it lets a repeat tap cancel the earlier
    // timer, so only the latest tap sends. The job runs in a scope from rememberCoroutineScope, so
    // it is also cancelled if the dialog leaves composition before the 10 s pass.
    val smsJob = remember { mutableStateOf<Job?>(null) }

    AlertDialog(
        onDismissRequest = onDismiss,

        buttons = {

            Card(
                modifier = Modifier
                    .size(400.dp),
            ) {
                // Stacks the shared form first, then the parts this dialog adds for particular
                // steps, so those parts appear below the content's buttons.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colors.LightMode_App)
                        .wrapContentHeight()
                ) {
                    // The login form: e-mail with password or a code, forgot password
                    LoginScreenServerContent(closeappLast, otpField, passorOtpF, mainActivity, closepopup,
                        keyboardController, loginUsername, corfirmepassword, passwordVisible)()

                    // OTP field, in the steps whose form above shows none (0 and 4)
                    if (passorOtpF.value == 0 || passorOtpF.value == 4) Box(modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 0.dp)) {
                        Column {
                            // Accepts an edit only if every character is a digit and the result
                            // has at most six characters; anything else keeps the previous value.
                            // For example, typing 'a' after '12' leaves '12', and pasting
                            // '1234567' is refused whole rather than trimmed. An empty string
                            // passes, since all() is true on no characters, so the field can be
                            // cleared. The six-digit cap also keeps the later toInt() within Int
                            // range.
                            BasicTextField(
                                value = otpField.value,
                                onValueChange = { newText ->
                                    if (newText.all { it.isDigit()} && newText.length <= 6) {
                                        otpField.value = newText
                                    }
                                },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                keyboardActions = KeyboardActions(
                                    onDone = {

                                        keyboardController?.hide()
                                    }
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = -1.dp)
                                    .padding(8.dp)
                                    .background(MaterialTheme.colors.LightMode_App, shape = MaterialTheme.shapes.medium)
                                    .border(1.dp, MaterialTheme.colors.background_lightmode_type, shape = MaterialTheme.shapes.medium),
                                decorationBox = { innerTextField ->
                                    if (otpField.value.isEmpty()) {
                                        // Hint drawn under the real text field only while the code
                                        // is empty; the first digit removes it.
                                        Text(modifier = Modifier.padding(10.dp),text = "Enter OTP", style = TextStyle(color = Color.Gray))
                                    }

                                    innerTextField()
                                }
                            )
                        }
                    }

                    // Alternate route: explains that a new code can be had through the link, then
                    // shows a Validate OTP button.
                    if (passorOtpF.value == 2) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically, // Vertically center items
                            horizontalArrangement = Arrangement.Center // Horizontally center items
                        ) {
                            Text(text = stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.newotp), style = TextStyle(color = Color.Unspecified, fontSize = 14.sp))
                            Text(
                                modifier = Modifier
                                    .padding(start = 5.dp,end = 5.dp)
                                    .clickable {
                                        // First launch: Open the URL in the browser
                                        val otpUrl = "https://verify.example/alternativevarification.php"
                                        // The browser page opens at once; the SMS request waits on
                                        // the timer started below.
                                        utils.shared.launchBrowser(mainActivity,otpUrl)

                                        // Use a timer to wait 10 seconds before making the API call
                                        smsJob.value?.cancel()
                                        // Runs on the IO dispatcher only to wait 10000 ms, then
                                        // switches to Main for sendSms, so that call happens on
                                        // the main thread. Because the previous job is cancelled
                                        // first, two taps within 10 s yield one send, timed from
                                        // the second tap.
                                        smsJob.value = scope.launch(Dispatchers.IO) {
                                            delay(10000)

                                            // Switch to the main thread to update the UI
                                            withContext(Dispatchers.Main) {
                                                // Second launch: API call after 10 seconds
                                                sendSms(loginUsername.value, mainActivity)
                                            }
                                        }
                                    },
                                text = stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.from_here),
                                style = TextStyle(color = Color.Blue, fontSize = 14.sp, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
                            )
                            Text(text = stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.otpincomming), style = TextStyle(color = Color.Unspecified, fontSize = 14.sp))

                        }
                        Spacer(modifier = Modifier.height(30.dp))
                        // Same Validate OTP button as in step 1, given the typed username and
                        // code.
                        LoginViewButton(
                            stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.Validate_OTP),
                            mainActivity,
                            loginUsername,
                            otpField,
                            {
                                closeappLast.invoke()
                            },
                        )

                    }


// ANIMATED DOTS: Login

                    if (ApiLoaderLogin == 1 && passorOtpF.value == 2 && otpField.value.isNotEmpty() && loginUsername.value.isNotEmpty()) {

                        // Shown only in step 2 with a request pending and both fields filled.
                        // LaunchedEffect(Unit) starts its coroutine once each time this branch
                        // enters composition. It waits 500 ms so the dots are seen, then hands off
                        // to handleAPIResponseHome.
                        LoginAnim()
                        // Add a slight delay or a state change to trigger the navigation after showing the progress indicator.
                        LaunchedEffect(Unit) {

                            delay(500) // Adjust the delay time as needed.
                            // Clearing the flag does not suspend, so the call below still runs in
                            // this same coroutine. It runs before the next recomposition drops
                            // this branch and cancels the effect.
                            ApiLoaderLogin = 0
                            // toInt() cannot meet an empty string here, because the branch
                            // requires a non-empty code. The field's filter admits at most six
                            // digits, so the value fits in an Int. A leading zero is lost:
                            // '012345' becomes 12345.
                            handleAPIResponseHome(verifyOTPJson,mainActivity,otpField.value.toInt())
                        }

                    }


                }


            }

        }
    )

}




/**
 * Draws the shared part of the form: a close bar, the circular logo, then sections picked by
 * passorOtpF. Step 0 shows the message, username field, OR divider, Google and Facebook buttons,
 * the Send OTP button or dots, and the terms line. Step 1 echoes the address, takes the code, and
 * offers Validate OTP with its own dots. Step 2 shows only a Validate OTP button. All state
 * arrives as MutableState owned by the caller, so assignments made here, such as moving to step 1,
 * are seen by LoginScreenServer too.
 */
@Composable
fun LoginScreenServerContent(
    closeappLast: () -> Unit,
    otpField: MutableState<String>,
    passorOtpF: MutableState<Int>,
    mainActivity: MainActivity,
    closepopup: () -> Unit,
    currentAnimation: LottieAnimation,
    keyboardController: SoftwareKeyboardController?,
    loginUsername: MutableState<String>,
    corfirmepassword: MutableState<String>,
    passwordVisible: MutableState<Boolean>,


    ){


    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.LightMode_App)
            .wrapContentHeight()
    ) {

        Box(contentAlignment = Alignment.TopEnd, modifier = Modifier
            .background(
                MaterialTheme.colors.LightMode_App
            )
            .fillMaxWidth()
            .height(40.dp)
        ) {

            // Closes the form through closepopup. A remembered interaction source with a null
            // indication removes the ripple, and remember keeps the same source across
            // recompositions.
            Icon(
                modifier = Modifier.padding(end = 10.dp)
                    .size(20.dp)
                    .clickable(

                        // This disables the ripple effect
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            closepopup.invoke()
                        }), imageVector = Icons.Default.Close, contentDescription = null)


        }


        // Logo area, centred horizontally; weight(1f) lets it take the height left in this column
        // after its unweighted siblings are measured.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = true), horizontalAlignment = Alignment.CenterHorizontally){


            // Crops the logo to a 100 dp circle on white with a 2 dp ring. clip comes before
            // background, so the white fill is circular too.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .border(2.dp, MaterialTheme.colors.buttonbackfull, CircleShape)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {

                Image(
                    painter = painterResource(id = com.velrovan.tsongabiblegoodnews.R.drawable.lodingpagelogo),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(1.dp),
                    contentScale = ContentScale.Crop
                )
            }


        }

        Spacer(modifier = Modifier.height(15.dp))


        // Step 0 header: login message, username field and OR divider, shown only before a code is
        // sent.
        if (passorOtpF.value == 0) {

            Spacer(modifier = Modifier.height(5.dp))

            // MESSAGE TEXT

            Text(
                modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                text = stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.login_msg),
                color = MaterialTheme.colors.buttonbackfull,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.latoregular)),
                fontStyle = FontStyle.Normal
            )

            // Spacing between text and first input field

            Spacer(modifier = Modifier.height(15.dp))

            // Username field
            Box(modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 0.dp)) {
                Column {
                    // Takes free text, since it may hold an e-mail or a phone number. No filtering
                    // is applied here, so any checking happens wherever loginUsername is read.
                    BasicTextField(
                        value = loginUsername.value,
                        onValueChange = { loginUsername.value = it },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        keyboardActions = KeyboardActions(
                            onDone = {

                                keyboardController?.hide()
                            }
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = -1.dp)
                            .padding(8.dp)
                            .background(MaterialTheme.colors.LightMode_App, shape = MaterialTheme.shapes.medium)
                            .border(1.dp, MaterialTheme.colors.background_lightmode_type, shape = MaterialTheme.shapes.medium),
                        decorationBox = { innerTextField ->
                            if (loginUsername.value.isEmpty()) {
                                Text(modifier = Modifier.padding(10.dp),text = stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.enter_email_or_phone), style = TextStyle(color = Color.Gray))
                            }

                            innerTextField()
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(30.dp))

            // "OR" Row
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Start line
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .background(MaterialTheme.colors.buttonbackfull)
                        .height(1.dp)
                        .offset(x = 10.dp, y = -2.dp)
                        .padding(end = 5.dp)
                )

                // "OR" text
                Text(
                    text = "OR",
                    style = TextStyle(
                        color = Color.Unspecified,
                        fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.latobold)),
                        fontStyle = FontStyle.Normal
                    ),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                )

                // End line
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .background(MaterialTheme.colors.buttonbackfull)
                        .height(1.dp)
                        .offset(x = -10.dp, y = -2.dp)
                        .padding(start = 5.dp)
                )
            }

            // Spacing after "OR" row
            Spacer(modifier = Modifier.height(15.dp))


        }

        // Step 1: once a code is sent, the entry widgets are gone and this block asks for the
        // code.
        if (passorOtpF.value == 1) {
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically, // Vertically center items
                horizontalArrangement = Arrangement.Center // Horizontally center items
            ) {
                // Shows the address the code went to, taken from the same state the user typed
                // into in step 0.
                Text(text = stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.your_otp_MailorPhone), style = TextStyle(color = Color.Unspecified, fontSize = 14.sp))
                Text(
                    modifier = Modifier.padding(start = 5.dp),
                    text = loginUsername.value, style = TextStyle(color = Color.Blue, fontSize = 14.sp)
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            Box(modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 0.dp)) {
                Column {
                    // Same rule as the dialog's own OTP box, digits only and at most six
                    // characters, but with a number-password keyboard type.
                    BasicTextField(
                        value = otpField.value,
                        onValueChange = { newText ->
                            if (newText.all { it.isDigit() } && newText.length <= 6) {
                                otpField.value = newText
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide() // Hide the keyboard when done is pressed
                            }
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = -1.dp)
                            .padding(8.dp)
                            .background(MaterialTheme.colors.LightMode_App, shape = MaterialTheme.shapes.medium)
                            .border(1.dp, MaterialTheme.colors.background_lightmode_type, shape = MaterialTheme.shapes.medium),
                        decorationBox = { innerTextField ->
                            if (otpField.value.isEmpty()) {

                                Text(
                                    text = stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.enter_otp),
                                    style = TextStyle(
                                        color = Color.Gray,
                                        lineHeight = 0.sp
                                    ),
                                    modifier = Modifier
                                        .padding(0.dp)
                                        .height(25.dp)
                                        .padding(10.dp)
                                )

                            }
                            innerTextField()
                        }
                    )
                }
            }

        }

        // Social sign-in buttons exist only in step 0; each gets closeappLast as its completion
        // callback.
        if (passorOtpF.value == 0) {
            Spacer(modifier = Modifier.height(15.dp))

            // Login with Google button

            LoginGoogleButton(
                stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.Login_With_Google),
                mainActivity,
                loginUsername,
                {
                    closeappLast.invoke()
                },
                false

            )

            // Optional: Add space below the button if needed.
            Spacer(modifier = Modifier.height(15.dp))

            // Login with Facebook button

            LoginFacebookButton(
                stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.Login_With_Facebook),
                mainActivity,
                loginUsername,
                {
                    closeappLast.invoke()
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
        }

        if (passorOtpF.value == 0) {

            // Send OTP button
            if (ApiLoaderLogin==0) {
                // Shown only while no request is pending; once ApiLoaderLogin turns 1, the button
                // is replaced by the dots below.
                LoginViewButton(
                    stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.Send_OTP),
                    mainActivity,
                    loginUsername,
                    otpField,
                    {
                        closeappLast.invoke()
                    },

                    )
            }
            if (ApiLoaderLogin==1) {
                // Dots for the send-code request. Its effect clears any code left in the field so
                // step 1 opens empty, waits 500 ms, moves to step 1 and clears the flag.
                LoginAnim()
                // Add a slight delay or a state change to trigger the navigation after showing the progress indicator.
                LaunchedEffect(Unit) {
                    otpField.value = ""
                    delay(500) // Adjust the delay time as needed.
                    // Both writes land before the next recomposition, so the next frame draws step
                    // 1 with the flag already at 0. The step-1 dots branch, which also needs a
                    // non-empty code, stays off.
                    passorOtpF.value = 1
                    ApiLoaderLogin = 0

                }
            }


        }
        //spacer
        Spacer(modifier = Modifier.height(15.dp))


        // Terms line, shown only in step 0; the link target comes from
        // utils.Companion.padLinkGnusaver and is opened with launchUrl.
        if (passorOtpF.value == 0) {
            Row(
                modifier = Modifier
                    .padding(bottom = 40.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                val Policy = utils.Companion.padLinkGnusaver

                Text(
                    modifier = Modifier
                        .padding(start = 10.dp),
                    text = "By continuing you accept our ",
                    fontStyle = FontStyle.Italic,
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.background_type,
                    fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.latoregular))
                )
                ClickableText(
                    text = AnnotatedString("Terms and Conditions"),
                    style = TextStyle(
                        textDecoration = TextDecoration.Underline,
                        color = Color.Blue,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(com.velrovan.tsongabiblegoodnews.R.font.latoregular))
                    ),
                    modifier = Modifier.padding(start = 0.dp),

                    onClick = {
                        utils.shared.launchUrl(mainActivity, Policy)
                    }
                )
            }




        }



        //spacer
        Spacer(modifier = Modifier.height(15.dp))

        //Login Button

        if (passorOtpF.value == 1) {
            // Validate OTP for step 1, reading the username and code typed so far.
            LoginViewButton(
                stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.Validate_OTP),
                mainActivity,
                loginUsername,
                otpField,
                {
                    closeappLast.invoke()
                },

                )
        }


        if (ApiLoaderLogin==1 && passorOtpF.value == 1 && otpField.value.isNotEmpty()){
            // Step-1 counterpart of the dialog's step-2 loader. It needs a pending request and a
            // non-empty code but not a username. After 500 ms it hands the code to
            // handleAPIResponse instead of handleAPIResponseHome.
            LoginAnim()
            // Add a slight delay or a state change to trigger the navigation after showing the progress indicator.
            LaunchedEffect(Unit) {
                delay(500) // Adjust the delay time as needed.
                // Clearing the flag does not suspend, so the call below runs before recomposition
                // removes this branch.
                ApiLoaderLogin = 0
                // The field filter limits the code to six digits and the branch requires it to be
                // non-empty, so toInt() gets a value such as '4821' and yields 4821.
                handleAPIResponse(verifyOTPJson,mainActivity,otpField.value.toInt())
            }
        }
        // Step 2 also gets a Validate OTP button from this composable.
        if (passorOtpF.value == 2) {

            LoginViewButton(
                stringResource(id = com.velrovan.tsongabiblegoodnews.R.string.Validate_OTP),
                mainActivity,
                loginUsername,
                otpField,
                {
                    closeappLast.invoke()
                },

                )

        }


    }

}




// ANIMATED DOTS
@Composable
fun LoginAnim(){

    // Draws three dots in a 50 dp strip. Each dot's scale runs from minSize to maxSize and back,
    // repeating forever. Its spec is built by animateScale from the shared index and a per-dot
    // value: 0.3, 0.6 or 0.9 while the index is above 0, and 0 otherwise.
    Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .clip(RoundedCornerShape(0.dp))
        .background(MaterialTheme.colors.LightMode_App)
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(10.dp)
        ) {

            // One infinite transition drives all three dots, so their animations share one clock.
            val infiniteTransition = rememberInfiniteTransition()

            Box(
                modifier = Modifier
                    .size(dotSize)
                    .scale(
                        scale = infiniteTransition.animateValue(
                            initialValue = minSize,
                            targetValue = maxSize,
                            typeConverter = intToDpVectorConverter,
                            animationSpec = infiniteRepeatable(
                                animateScale(
                                    LoginanimIndex,
                                    if (LoginanimIndex > 0) 0.3f else 0f
                                ), RepeatMode.Reverse
                            )
                        ).value
                    )
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.sdp100)
            )
            Box(modifier = Modifier.width(5.dp))
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .scale(
                        scale = infiniteTransition.animateValue(
                            initialValue = minSize,
                            targetValue = maxSize,
                            typeConverter = intToDpVectorConverter,
                            animationSpec = infiniteRepeatable(
                                animateScale(
                                    LoginanimIndex,
                                    if (LoginanimIndex > 0) 0.6f else 0f
                                ), RepeatMode.Reverse
                            )
                        ).value
                    )
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.sdp100)
            )
            Box(modifier = Modifier.width(5.dp))
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .scale(
                        scale = infiniteTransition.animateValue(
                            initialValue = minSize,
                            targetValue = maxSize,
                            typeConverter = intToDpVectorConverter,
                            animationSpec = infiniteRepeatable(
                                animateScale(
                                    LoginanimIndex,
                                    if (LoginanimIndex > 0) 0.9f else 0f
                                ), RepeatMode.Reverse
                            )
                        ).value
                    )
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.sdp100)
            )
        }
    }
    // Flips the index every 300 ms for as long as LoginAnim stays composed. When the dots leave
    // composition, the coroutine is cancelled at delay and the loop ends. Each flip changes the
    // arguments given to animateScale on the next recomposition.
    LaunchedEffect(Unit) {
        while (true) {
            LoginanimIndex = if (LoginanimIndex > 0) 0 else 1
            delay(300) // Delay between toggling states.
        }
    }
}


/**
 * Tags the appended text with a string annotation whose tag and value are both the URL, so
 * onLinkClick can later find the URL from a character offset. pop() closes the span, keeping text
 * appended afterwards untagged.
 */
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    pop()
}

/**
 * Looks up string annotations of any tag that cover the clicked offset and calls onClick with the
 * first one's value; a click outside every link calls nothing. For example, in 'See ' followed by
 * a link 'here', offset 5 lies in 4..7 and yields the URL, while offset 1 yields nothing.
 */
fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    val stringAnnotations = getStringAnnotations(offset, offset)
    stringAnnotations.firstOrNull()?.let {
        onClick(it.item)
    }
}



/**
 * Fetches the Facebook profile for userId with an asynchronous Graph GET. The callback copies id,
 * name, picture URL and e-mail into utils and profileImage, then passes them to UserLoginApi.
 * Missing fields do not stop the login: id and name become empty strings, and e-mail becomes the
 * text 'Not exists'. Only a response with no JSON body ends the callback before the login call.
 */
fun getUserProfile(token: AccessToken?, userId: String?, activity: MainActivity) {
    val parameters = Bundle()
    // Requests these fields in one call; only id, name, picture and email are read below.
    parameters.putString("fields", "id, first_name, middle_name, last_name, name, picture, email")
    GraphRequest(
        token,
        "/$userId/",
        parameters,
        HttpMethod.GET,
        object : GraphRequest.Callback {
            override fun onCompleted(response: GraphResponse) {
                // jsonObject is null when the response carries no JSON body; the check below then
                // returns before anything is written or sent.
                val `object` = response.jsonObject

                // Turns on the SDK's debug logging each time a profile response arrives.
                FacebookSdk.setIsDebugEnabled(true)

                token.toString()

                if (`object` == null) return
                if (`object`.has("id")) {
                    val fbpk = `object`.getString("id")
                    Log.i("Facebook Id: ", fbpk.toString())
                    utils.apiauthId = fbpk.toString()
                } else {
                    Log.i("Facebook Id: ", "Not exists")
                    utils.apiauthId = ""
                }

                if (`object`.has("name")) {
                    val fullName: String = `object`.getString("name")
                    Log.i("Facebook Name: ", fullName)
                    // The whole display name goes into firstName, so 'Ann Lee' is stored as one
                    // value with no separate last name.
                    utils.firstName = fullName
                } else {
                    Log.i("Facebook Name: ", "Not exists")
                    utils.firstName = ""
                }

                // Only a complete picture -> data -> url chain sets profileImage. If any level
                // is missing, it stays empty.
                profileImage = ""
                if (`object`.has("picture")) {

                    val fpic1: JSONObject = `object`.getJSONObject("picture")
                    if (fpic1.has("data")) {
                        val fpic2: JSONObject = fpic1.getJSONObject("data")
                        if (fpic2.has("url")) {
                            val pic = fpic2.getString("url")
                            Log.i("PicURL:", pic)
                            // Update profileImage for global access
                            profileImage = pic
                        }
                    }
                } else {
                    Log.i("PicURL", "Not exists")
                }

                if (`object`.has("email")) {
                    val fbmail: String = `object`.getString("email")
                    Log.i("Facebook Email: ", fbmail)
                    utils.email = fbmail
                } else {
                    Log.i("Facebook Email: ", "Not exists")
                    // With no e-mail field, the literal 'Not exists' is stored and sent on, unlike
                    // id and name, which fall back to empty strings.
                    utils.email = "Not exists"
                }

                // Runs after all four fields are set, so it receives this response's values; the
                // device id comes from utils.GetDevice_UDID.
                UserLoginApi(
                    activity,
                    loginType,
                    utils.firstName,
                    utils.GetDevice_UDID(activity),
                    utils.email,
                    "",
                    "",
                    utils.apiauthId,
                    profileImage
                )
            }
        }
    ).executeAsync()
}


/**
 * Facebook login button. On tap it records typeid 1 first, then starts the Facebook flow only when
 * checkForInternet passes. Offline, it shows the no-internet toast and nothing else happens.
 */
@Composable
fun LoginFacebookButton(label: String, mainActivity: MainActivity, usernameMoblie: MutableState<String>, closepopup: () -> Unit) {
    Button(
        modifier = Modifier
            .padding(start = 40.dp, end = 40.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(0.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.background_lightmode_type),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.LightMode_App,
            disabledBackgroundColor = Facebook_sdk_color,
            contentColor = MaterialTheme.colors.LightMode_App,
            disabledContentColor = Facebook_sdk_color
        ),
        onClick = {
            utils.typeid = 1
            if (checkForInternet(mainActivity)) {
                FacebookClicked(mainActivity)
            } else {
                utils.ToastMessage(mainActivity, mainActivity.getString(R.string.no_internet_desc))
            }
        }
    ) {
        // Logo and label side by side. The label sets its color to black explicitly, so it does
        // not take the button's contentColor.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_facebook_img),
                contentDescription = null,
                modifier = Modifier.size(24.dp) // Adjust the size of the logo as needed.
            )

            Text(
                text = label,

                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontFamily = FontFamily(Font(R.font.latobold)), fontStyle = FontStyle.Normal
                ),
                color = Color.Black
            )
        }
    }
}






/**
 * Starts Google sign-in by recording typeid 2. When online, it stores the Google client id from
 * resources in utils.account_oauth_id before calling signIn. Offline, it only shows the
 * no-internet toast.
 */
fun GoogleClicked(activity: MainActivity){
    utils.typeid = 2
    if (checkForInternet(activity))
    {
        utils.account_oauth_id = activity.resources.getString(R.string.google_client_id)
        signIn(activity)
    }
    else
    {
        utils.ToastMessage(activity,activity.resources.getString(R.string.no_internet_desc))
    }
}



lateinit var mContext: Context



/**
 * Turns a finished Google sign-in task into login data. getResult throws ApiException when sign-in
 * failed; that is caught, the status code is logged, and no login call is made. On success, each
 * field falls back to an empty string when absent. loginApiCall then runs with utils and
 * profileImage already filled.
 */
fun handleSignInResult(completedTask: Task<GoogleSignInAccount?>, activity: MainActivity) {
    try {
        val account = completedTask.getResult(ApiException::class.java)
        utils.apiauthId = account?.id ?: ""
        Log.i("Google ID", utils.apiauthId)

        val firstName = account?.givenName ?: ""
        Log.i("Google First Name", firstName)

        val lastName = account?.familyName ?: ""
        Log.i("Google Last Name", lastName)
        // Joined with one space whatever the parts hold: 'Ann' with no family name gives 'Ann ',
        // and no names at all gives a single space.
        utils.firstName = "$firstName $lastName"

        utils.email = account?.email ?: ""
        Log.i("Google Email", utils.email)

        // Set to an empty string when the account has no photo URL, so profileImage never keeps a
        // Facebook picture from an earlier login.
        profileImage = account?.photoUrl?.toString() ?: ""
        Log.i("Google Profile Pic URL", profileImage)

        loginApiCall(activity)

    } catch (e: ApiException) {
        Log.e("failed code=", e.statusCode.toString())
    }
}
